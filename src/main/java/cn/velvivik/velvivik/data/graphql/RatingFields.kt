/*
 * Selects the rater, the look and the star count; LookDetailFields requests it with a raterId
 * argument.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object RatingFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "raterId")
    builder.field(name = "lookId")
    builder.field(name = "stars")
  }
}

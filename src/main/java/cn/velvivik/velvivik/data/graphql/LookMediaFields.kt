/*
 * Selects the title and url of each media item attached to a look.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object LookMediaFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "title")
    builder.field(name = "url")
  }
}

/*
 * Selects mention and userId for each mention in a look's detail.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object LookMentionFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "mention")
    builder.field(name = "userId")
  }
}

/*
 * Selects the mention and userId fields for each mention on an advice node.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdviceMentionFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "mention")
    builder.field(name = "userId")
  }
}

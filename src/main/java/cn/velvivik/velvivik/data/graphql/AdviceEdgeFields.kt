/*
 * Selects the node of each advice edge and keeps its parent so AdviceNodeFields can reach the
 * query arguments.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class AdviceEdgeFields(
  val parent: AdviceConnectionFields,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.fieldObject(
      name = "node",
      builder = AdviceNodeFields(this),
    )
  }
}

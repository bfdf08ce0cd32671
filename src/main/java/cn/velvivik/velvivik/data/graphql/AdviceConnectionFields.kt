/*
 * Selects the edges and pageInfo fields of an advice connection.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class AdviceConnectionFields(
  val parent: AdvicePaginatedRootFields,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    // Passes this so nested builders can reach meId through the parent chain.
    builder.fieldObject(
      name = "edges",
      builder = AdviceEdgeFields(this),
    )
    builder.fieldObject(
      name = "pageInfo",
      builder = AdvicePageInfoFields,
    )
  }
}

/*
 * Adds advicesPaginated with lookId, first and after as arguments, then nests the connection
 * selection.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class AdvicePaginatedRootFields(
  val parent: AdvicePaginatedQuery,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    // meId is not sent here; AdviceNodeFields reads it for isLikedBy.
    builder.fieldObject(
      name = "advicesPaginated",
      args = mapOf(
        "lookId" to parent.lookId,
        "first" to parent.first,
        "after" to parent.after,
      ),
      builder = AdviceConnectionFields(this),
    )
  }
}

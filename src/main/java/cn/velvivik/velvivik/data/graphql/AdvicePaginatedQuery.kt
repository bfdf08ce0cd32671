/*
 * Entry point of the paginated advice query; nested builders read its properties by walking their
 * parent chains.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class AdvicePaginatedQuery(
  val lookId: String,
  val first: Int,
  val after: String,
  val meId: String,
) : (Kraph) -> Unit {
  override fun invoke(kraph: Kraph) {
    kraph.query(builder = AdvicePaginatedRootFields(this))
  }
}

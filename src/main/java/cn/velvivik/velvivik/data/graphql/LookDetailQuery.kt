package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.Constant
import me.lazmaid.kraph.Kraph

/**
 * Root of the look detail query: the author, the look and its first advice page, in one request.
 */
internal class LookDetailQuery(
  val userId: String,
  val lookId: String,
  val meId: String,
) : (Kraph) -> Unit {
  override fun invoke(kraph: Kraph) {
    kraph.query(builder = LookDetailRootFields(this))
  }
}

internal class LookDetailRootFields(
  val parent: LookDetailQuery,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.fieldObject(
      name = "user",
      args = mapOf("userId" to parent.userId),
      builder = LookUserFields,
    )
    builder.fieldObject(
      name = "look",
      args = mapOf("lookId" to parent.lookId),
      builder = LookDetailFields(this),
    )
    // The first advice page: 5 advices from the "+inf" cursor.
    AdvicePaginatedRootFields(AdvicePaginatedQuery(parent.lookId, Constant.ADVICE_PAGE_SIZE, "+inf", parent.meId))(builder)
  }
}

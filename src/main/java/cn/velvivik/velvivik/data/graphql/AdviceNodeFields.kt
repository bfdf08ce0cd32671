/*
 * Selects each advice node's ids, adviser, mentions, text, like state and like count.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class AdviceNodeFields(
  val parent: AdviceEdgeFields,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "adviceId")
    builder.field(name = "adviserId")
    builder.fieldObject(
      name = "adviser",
      builder = AdvicePaginatedUser,
    )
    builder.fieldObject(
      name = "mentions",
      builder = AdviceMentionFields,
    )
    builder.field(name = "lookId")
    builder.field(name = "text")
    // Aliases isLikedBy as liked; four parent hops reach AdvicePaginatedQuery, whose meId becomes
    // the userId argument.
    builder.field(name = "liked: isLikedBy", args = mapOf("userId" to
        parent.parent.parent.parent.meId))
    // Aliases totalRating as likeCount in the response.
    builder.field(name = "likeCount: totalRating")
  }
}

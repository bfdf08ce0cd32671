/*
 * Selects a look's core fields, its mentions, the current user's rating and its media, reading
 * meId from the builder two levels up.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class LookDetailFields(
  val parent: LookDetailRootFields,
) : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "lookId")
    builder.field(name = "userId")
    builder.field(name = "title")
    // Mentions use the same two-field shape as advice mentions.
    builder.fieldObject(
      name = "mentions",
      builder = LookMentionFields,
    )
    builder.field(name = "adviceCount")
    builder.field(name = "totalRating")
    builder.field(name = "createdAt")
    // 传 meId 拿到当前用户对该 look 的星星数
    builder.fieldObject(
      name = "rating",
      args = mapOf("raterId" to parent.parent.meId),
      builder = RatingFields,
    )
    // Each media entry returns only title and url.
    builder.fieldObject(
      name = "lookMedias",
      builder = LookMediaFields,
    )
  }
}

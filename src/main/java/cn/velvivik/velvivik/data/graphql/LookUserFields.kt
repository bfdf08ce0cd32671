/*
 * Selects a user's profile fields and nests BadgeInfoFields for the look and advice level keys.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object LookUserFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "userId")
    builder.field(name = "username")
    builder.field(name = "userType")
    builder.field(name = "profileMediaUrl")
    builder.fieldObject(
      name = "badgeInfo",
      builder = BadgeInfoFields,
    )
  }
}

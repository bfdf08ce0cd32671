/*
 * Selects a user's badge info: the look level and advice level, each reduced to its levelKey.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object BadgeInfoFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.fieldObject(
      name = "lookLevel",
      builder = LookLevelFields,
    )
    builder.fieldObject(
      name = "adviceLevel",
      builder = AdviceLevelFields,
    )
  }
}

/*
 * Selects a single levelKey field, the same shape as LookLevelFields and AdviceLevelFields.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object LevelKeyFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "levelKey")
  }
}

/*
 * Selects the levelKey of the look level inside badgeInfo.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object LookLevelFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "levelKey")
  }
}

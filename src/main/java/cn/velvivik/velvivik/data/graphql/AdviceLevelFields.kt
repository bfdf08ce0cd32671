/*
 * Selects only levelKey for the advice level object inside badgeInfo.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdviceLevelFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "levelKey")
  }
}

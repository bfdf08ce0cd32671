/*
 * Fills badgeInfo with two objects, lookLevel and adviceLevel, whose identical level and range
 * fields come from separate builder objects.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object UserLevelInfoBadge : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject(
            name = "lookLevel",
            builder = UserLevelInfoLookLevel
        )
        builder.fieldObject(
            name = "adviceLevel",
            builder = UserLevelInfoAdviceLevel
        )
    }
}

/*
 * Selects levelKey, nextLevelKey, from and to for adviceLevel, the same fields
 * UserLevelInfoLookLevel selects.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object UserLevelInfoAdviceLevel : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("levelKey")
        builder.field("nextLevelKey")
        builder.field("from")
        builder.field("to")
    }
}

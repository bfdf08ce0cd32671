/*
 * Selects levelKey, nextLevelKey, from and to for lookLevel, the same fields
 * UserLevelInfoAdviceLevel selects.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object UserLevelInfoLookLevel : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("levelKey")
        builder.field("nextLevelKey")
        builder.field("from")
        builder.field("to")
    }
}

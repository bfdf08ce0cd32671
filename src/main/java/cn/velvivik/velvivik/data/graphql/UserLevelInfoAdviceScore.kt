/*
 * Selects only score inside the aliased adviceScoreInfo object of UserLevelInfoFields.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object UserLevelInfoAdviceScore : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("score")
    }
}

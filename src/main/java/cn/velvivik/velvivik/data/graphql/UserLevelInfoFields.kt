/*
 * Builds the selection under the user field of UserLevelInfoQuery: badge levels plus look and
 * advice scores, both read over all time.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

internal object UserLevelInfoFields : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject(
            name = "badgeInfo",
            builder = UserLevelInfoBadge
        )
        // scoreInfo is requested twice with different by arguments, so the aliases lookScoreInfo
        // and adviceScoreInfo keep both results in one response.
        builder.fieldObject(
            name = "lookScoreInfo: scoreInfo",
            args = mapOf(
                "by" to LeaderBoardBy.LOOKS_RATINGS,
                "period" to LeaderBoardPeriod.ALL_TIME
            ),
            builder = UserLevelInfoLookScore
        )
        builder.fieldObject(
            name = "adviceScoreInfo: scoreInfo",
            args = mapOf(
                "by" to LeaderBoardBy.ADVICE_RATINGS,
                "period" to LeaderBoardPeriod.ALL_TIME
            ),
            builder = UserLevelInfoAdviceScore
        )
    }
}

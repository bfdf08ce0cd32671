/*
 * Builds the selection set inside getUserByUsername: scalar profile fields, a follow check, badge
 * data, two aliased score lookups and a page of looks. Argument values come from the
 * ProfileInfoByUsernameQuery reached through outer.outer.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

internal class ProfileInfoFields(val outer: ProfileInfoByUsernameUserField) : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("userId")
        builder.field("profileMediaUrl")
        builder.field("followingCount")
        builder.field("followerCount")
        builder.field("lookCount")
        builder.field("username")
        builder.field("userSig")
        // The alias makes the result key followed, and the follower id passed is the viewer's own
        // user id from the query.
        builder.field("followed: isFollowedBy", mapOf("followerId" to outer.outer.myUserId))
        builder.fieldObject(
            name = "badgeInfo",
            builder = ProfileInfoBadgeInfo
        )
        // Both calls use the field scoreInfo, so each needs its own alias for the two all-time
        // results to stay apart.
        builder.fieldObject(
            name = "lookScoreInfo: scoreInfo",
            args = mapOf(
                "by" to LeaderBoardBy.LOOKS_RATINGS,
                "period" to LeaderBoardPeriod.ALL_TIME
            ),
            builder = ProfileInfoLookScore
        )
        builder.fieldObject(
            name = "adviceScoreInfo: scoreInfo",
            args = mapOf(
                "by" to LeaderBoardBy.ADVICE_RATINGS,
                "period" to LeaderBoardPeriod.ALL_TIME
            ),
            builder = ProfileInfoAdviceScore
        )
        builder.fieldObject(
            name = "looksPaginated",
            args = mapOf("first" to outer.outer.first, "after" to outer.outer.after),
            builder = PaginatedLooksField(this)
        )
    }
}

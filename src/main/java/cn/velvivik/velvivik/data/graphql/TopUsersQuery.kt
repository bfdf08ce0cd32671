/*
 * Builds a GraphQL query with the Kraph DSL for the 40 top all-time users ranked by looks ratings,
 * including each user's profile fields, badge level keys and follow status.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

class TopUsersQuery {
    companion object {
        /**
         * myId is passed as followerId, so each user's follow status is relative to the calling
         * user.
         */
        fun getTopUsers(myId: String): Kraph = Kraph {
            query {
                fieldObject("leaderboard", mapOf(
                    "by" to LeaderBoardBy.LOOKS_RATINGS,
                    "period" to LeaderBoardPeriod.ALL_TIME,
                    "first" to 40
                )) {
                    fieldObject("user") {
                        field("userId")
                        field("username")
                        field("profileMediaUrl")
                        // GraphQL alias syntax makes this result field come back as followed
                        // instead of isFollowedBy.
                        field(
                            "followed: isFollowedBy",
                            mapOf("followerId" to myId)
                        )
                        fieldObject("badgeInfo") {
                            fieldObject("lookLevel") {
                                field("levelKey")
                            }
                            fieldObject("adviceLevel") {
                                field("levelKey")
                            }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Builds a Kraph GraphQL query for one cursor-paginated page of notifications. Each edge's node
 * carries the notification type, creation time and advice id, the acting user with badge levels
 * and two all-time scores, and the related look with its media URLs. The pageInfo block returns
 * endCursor and hasNextPage, so a caller can pass endCursor as after on the next call and stop
 * when hasNextPage is false.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

class NotificationsQuery {

    companion object {

        /**
         * Both arguments go into the notificationsPaginated arguments map as given; the returned
         * Kraph only describes the request and does not send it.
         */
        fun getNotifications(first: Int, after: String): Kraph = Kraph {
            query {
                fieldObject("notificationsPaginated", args = mapOf("first" to first, "after" to after)) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("type")
                            field("createdAt")
                            field("adviceId")
                            fieldObject("user") {
                                field("userId")
                                field("username")
                                field("profileMediaUrl")
                                fieldObject("badgeInfo") {
                                    fieldObject("lookLevel") {
                                        field("levelKey")
                                        field("nextLevelKey")
                                        field("from")
                                        field("to")
                                    }
                                    fieldObject("adviceLevel") {
                                        field("levelKey")
                                        field("nextLevelKey")
                                        field("from")
                                        field("to")
                                    }
                                }
                                // The "alias: field" form makes the server return scoreInfo under
                                // the name lookScoreInfo; GraphQL needs aliases here because
                                // scoreInfo is requested twice in one selection with different by
                                // arguments.
                                fieldObject("lookScoreInfo: scoreInfo", args = mapOf("by" to LeaderBoardBy.LOOKS_RATINGS, "period" to LeaderBoardPeriod.ALL_TIME)) {
                                    field("score")
                                }
                                // The same scoreInfo field, asked for by ADVICE_RATINGS and
                                // returned as adviceScoreInfo so it does not clash with the look
                                // score.
                                fieldObject("adviceScoreInfo: scoreInfo", args = mapOf("by" to LeaderBoardBy.ADVICE_RATINGS, "period" to LeaderBoardPeriod.ALL_TIME)) {
                                    field("score")
                                }
                            }
                            fieldObject("look") {
                                field("lookId")
                                field("userId")
                                fieldObject("lookMedias") {
                                    field("url")
                                }
                            }
                        }
                    }
                    // This block sits beside edges rather than inside node, so it comes back once
                    // per page and not once per notification.
                    fieldObject("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }
            }
        }
    }

}

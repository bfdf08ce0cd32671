/*
 * Builds a single GraphQL query that fetches two leaderboards for one period, one ranked by looks
 * ratings and one by advice ratings, together with the logged-in user's own score and rank on
 * each. All four top-level fields share the same period. The two list fields are limited by first,
 * while the two personal fields are keyed by meId. Aliases keep the four results apart, and
 * callers read each result by its alias name.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

/**
 * Query for a leader board.
 */
class LeaderBoardQuery {
    companion object {
        /**
         * The first argument caps only the two leaderboard lists. The personal score fields return
         * one score and rank each, so first does not apply to them.
         */
        fun getLeaderBoard(meId: String, period: LeaderBoardPeriod, first: Int): Kraph =
                Kraph {
                    // The text before each colon is a GraphQL alias. Aliases let leaderboard and
                    // scoreInfo each appear twice with different arguments. Without them, the
                    // duplicate field names would clash in the response.
                    query {
                        // Queries for the looks leader board.
                        fieldObject("looksLeaderboard: leaderboard", args = mapOf(
                                "by" to LeaderBoardBy.LOOKS_RATINGS,
                                "period" to period,
                                "first" to first
                        )) {
                            // Each leaderboard entry pairs the ranked user's id, name and profile
                            // media URL with their score and rank.
                            fieldObject("user") {
                                field("userId")
                                field("username")
                                field("profileMediaUrl")
                            }

                            fieldObject("scoreInfo") {
                                field("score")
                                field("rank")
                            }
                        }
                        // Queries for the logged in user's scores.
                        fieldObject("myLooksScoreInfo:scoreInfo", args = mapOf(
                                "userId" to meId,
                                "by" to LeaderBoardBy.LOOKS_RATINGS,
                                "period" to period
                        )) {
                            // Here scoreInfo is queried for meId alone, so it yields one score and
                            // rank rather than a list.
                            field("score")
                            field("rank")
                        }

                        // Queries for the advice leader board.
                        fieldObject("adviceLeaderboard: leaderboard", args = mapOf(
                                "by" to LeaderBoardBy.ADVICE_RATINGS,
                                "period" to period,
                                "first" to first
                        )) {
                            // This selection mirrors the looks leaderboard entry field for field,
                            // so edits to one usually belong in the other too.
                            fieldObject("user") {
                                field("userId")
                                field("username")
                                field("profileMediaUrl")
                            }

                            fieldObject("scoreInfo") {
                                field("score")
                                field("rank")
                            }
                        }

                        // This is the advice counterpart of myLooksScoreInfo. It uses the same
                        // meId and period, but ranks by ADVICE_RATINGS.
                        fieldObject("myAdviceScoreInfo:scoreInfo", args = mapOf(
                                "userId" to meId,
                                "by" to LeaderBoardBy.ADVICE_RATINGS,
                                "period" to period
                        )) {
                            field("score")
                            field("rank")
                        }
                    }
                }

    }
}

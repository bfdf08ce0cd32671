/*
 * Builds GraphQL request objects with the Kraph DSL for the signed-in user, other users' profiles,
 * level info, username checks and username and picture changes. Each companion factory returns a
 * new Kraph. The simple factories nest query or mutation blocks inline. The profile factories hand
 * Kraph a ProfileInfoQuery, which passes the selection objects below as field builders. getMe and
 * getBindWeChatId share one field list, and both profile variants share one ProfileInfoQuery, so
 * each pair of responses can be parsed with one model. Nothing here sends a request.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LeaderBoardBy
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod
import me.lazmaid.kraph.Kraph

class UserQuery {

    companion object {

        /**
         * Selects the same five fields as getMe, under getMe's name me, so both responses have the
         * same shape.
         */
        fun getBindWeChatId(userId: String, weChatId: String): Kraph {
            // The weChatId argument is sent under the argument name code.
            val params = mapOf("userId" to userId, "code" to weChatId)
            return Kraph {
                mutation {
                    fieldObject("me: bindWechat", params) {
                        field("profileMediaUrl")
                        field("userSig")
                        field("userId")
                        field("credits")
                        field("wechatOpenId")
                    }
                }
            }
        }

        /**
         * Takes no userId, unlike the other user lookups here. Any change to these five fields
         * must be mirrored in getBindWeChatId to keep the shared response shape.
         */
        fun getMe(): Kraph {
            return Kraph {
                query {
                    fieldObject("me") {
                        field("profileMediaUrl")
                        field("userSig")
                        field("userId")
                        field("credits")
                        field("wechatOpenId")
                    }
                }
            }
        }

        /**
         * The userId map goes to both the user and looksPaginated fields. first and after are the
         * Relay-style page size and cursor for the looks list.
         */
        fun getProfileInfo(userId: String, myUserId: String, first: Int, after: String): Kraph {
            return Kraph(ProfileInfoQuery(mapOf("userId" to userId), myUserId, first, after))
        }

        /**
         * Same selection as getProfileInfo, but both user and looks are looked up by username
         * instead of userId, so the two responses have the same shape.
         */
        fun getProfileInfoByUsername(username: String, myUserId: String, first: Int, after: String): Kraph {
            return Kraph(ProfileInfoQuery(mapOf("username" to username), myUserId, first, after))
        }

        /**
         * A narrower form of getMe that asks only for credits, so the response holds just
         * me.credits.
         */
        fun getTotalCredits(): Kraph {
            return Kraph {
                query {
                    fieldObject("me") {
                        field("credits")
                    }
                }
            }
        }

        /**
         * The same lookLevel and adviceLevel selection as ProfileInfoBadgeInfo, fetched on its own
         * for one user by id.
         */
        fun getUserLevelInfo(userId: String): Kraph {
            return Kraph {
                query {
                    fieldObject("user", mapOf("userId" to userId)) {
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
                    }
                }
            }
        }

        fun isUsernameTaken(username: String): Kraph {
            // The selection itself is built by UsernameTakenQuery; this factory only wraps it in a
            // Kraph.
            return Kraph(UsernameTakenQuery(username))
        }

        fun updateUserPic(userId: String): Kraph {
            return Kraph {
                mutation {
                    // The alias makes the result arrive under updateUserProfileMedia instead of
                    // updateUserPic. Only userId is sent, and only the resulting profileMediaUrl
                    // is read back.
                    fieldObject("updateUserProfileMedia: updateUserPic", mapOf("userId" to userId)) {
                        field("profileMediaUrl")
                    }
                }
            }
        }

        fun updateUsername(userId: String, username: String): Kraph {
            return Kraph {
                mutation {
                    // Both the user id and the new name go as arguments, and only the username
                    // field is selected in the result.
                    fieldObject("updateUsername", mapOf("userId" to userId, "username" to username)) {
                        field("username")
                    }
                }
            }
        }
    }
}


/**
 * A function object given to the Kraph constructor, which calls invoke with itself. userArgs
 * decides whether the user and the looks are found by userId or by username. after is nullable
 * here, though both factories pass a non-null String.
 */
internal class ProfileInfoQuery(private val userArgs: Map<String, String>, private val myUserId: String, private val first: Int, private val after: String?): (Kraph) -> Unit {
    override fun invoke(kraph: Kraph) = kraph.query {
        fieldObject("user",userArgs,ProfileUserSelection(myUserId))
        // Example: userArgs {username: "ann"} with first 10 and after "c1" gives
        // looksPaginated(username: "ann", first: 10, after: "c1"). Because Map plus lets the right
        // side win, a first or after key already in userArgs would be replaced.
        fieldObject("looksPaginated",userArgs + mapOf("first" to first,"after" to after),
            fun Kraph.FieldBuilder.() {
                fieldObject("edges", null, fun Kraph.FieldBuilder.() {
                    fieldObject("node", null, fun Kraph.FieldBuilder.() {
                        field("lookId")
                        field("userId")
                        field("title")
                        field("totalRating")
                        // only the rating given by the viewing user
                        fieldObject("rating",mapOf("raterId" to myUserId),RatingFields)
                        field("adviceCount")
                        // The selections for rating and lookMedias come from RatingFields and
                        // LookMediaFields, not from the inline blocks used in
                        // ProfileInfoLooksEdges.
                        fieldObject("lookMedias",null, LookMediaFields)
                    })
                })
                // Under the Relay pagination convention, endCursor is the value to pass as after
                // for the following page, and hasNextPage says whether such a page exists.
                fieldObject("pageInfo", null, fun Kraph.FieldBuilder.() {
                    field("endCursor")
                    field("hasNextPage")
                })
            })
    }
}

/**
 * The profile's user fields; the followed flag is computed for the viewing user.
 */
internal class ProfileUserSelection(private val myUserId: String) : (Kraph.FieldBuilder) -> Unit {
    /**
     * Runs as the block of the user field in ProfileInfoQuery, so each field here is selected
     * directly on that user.
     */
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("userId")
        builder.field("profileMediaUrl")
        builder.field("followingCount")
        builder.field("followerCount")
        builder.field("lookCount")
        builder.field("username")
        builder.field("userSig")
        builder.field("userType")
        builder.field("isLoggedInTencent")
        // Alias plus argument: the result key is followed, and its value concerns whether myUserId
        // follows the profile's user.
        builder.field("followed: isFollowedBy", mapOf("followerId" to myUserId))
        builder.fieldObject("badgeInfo", null, ProfileInfoBadgeInfo)
        // scoreInfo twice, each under its own alias: GraphQL rejects two same-named fields with
        // different arguments in one selection set.
        builder.fieldObject("lookScoreInfo: scoreInfo",
            mapOf("by" to LeaderBoardBy.LOOKS_RATINGS, "period" to LeaderBoardPeriod.ALL_TIME), ProfileInfoLookScore)
        builder.fieldObject("adviceScoreInfo: scoreInfo",
            mapOf("by" to LeaderBoardBy.ADVICE_RATINGS, "period" to LeaderBoardPeriod.ALL_TIME), ProfileInfoAdviceScore)
    }
}

/**
 * Selects the same four fields for both levels that getUserLevelInfo writes inline.
 */
internal object ProfileInfoBadgeInfo: (Kraph.FieldBuilder) -> Unit{
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject("lookLevel", null,
            fun Kraph.FieldBuilder.() {
                field("levelKey")
                field("nextLevelKey")
                field("from")
                field("to")
            })
        builder.fieldObject("adviceLevel", null,
            fun Kraph.FieldBuilder.() {
                field("levelKey")
                field("nextLevelKey")
                field("from")
                field("to")
            })
    }
}

/**
 * Selects only score. It is applied to the lookScoreInfo alias in ProfileUserSelection.
 */
internal object ProfileInfoLookScore: (Kraph.FieldBuilder) -> Unit{
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("score")
    }
}

/**
 * Selects the same single field as ProfileInfoLookScore, kept as a separate object for the
 * adviceScoreInfo alias.
 */
internal object ProfileInfoAdviceScore: (Kraph.FieldBuilder) -> Unit{
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("score")
    }
}

/**
 * Builds the same node selection as ProfileInfoQuery, but spells out the rating and lookMedias
 * fields inline. The viewer id used as raterId is reached through the outer chain instead of being
 * passed in.
 */
internal class ProfileInfoLooksEdges(private val outer: PaginatedLooksField): (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject("node", null,
            fun Kraph.FieldBuilder.() {
                field("lookId")
                field("userId")
                field("title")
                field("totalRating")
                // only the rating given by the viewing user
                fieldObject("rating",mapOf("raterId" to outer.outer.outer.outer.myUserId),
                    fun Kraph.FieldBuilder.() {
                        field("raterId")
                        field("lookId")
                        field("stars")
                    })
                field("adviceCount")
                fieldObject("lookMedias", null,
                    fun Kraph.FieldBuilder.() {
                        field("title")
                        field("url")
                    })
            })
    }
}

/**
 * Selects the same two pageInfo fields that ProfileInfoQuery selects inline.
 */
internal object ProfileInfoLooksPageInfo: (Kraph.FieldBuilder) -> Unit{
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("endCursor")
        builder.field("hasNextPage")
    }
}
    

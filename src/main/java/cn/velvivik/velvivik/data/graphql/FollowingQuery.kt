/*
 * Builds GraphQL documents for the follow graph with the Kraph DSL: two mutations that link or
 * unlink a follower and a followed user, two cursor-paginated queries that list a user's followers
 * or followings, and a search over the current user's followings by starting characters. Each
 * function only assembles a Kraph object from its arguments and sends nothing itself. The two list
 * queries select identical node fields and page info and differ only in their root field. Paging
 * works by passing the returned pageInfo.endCursor back in as the next call's after.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class FollowingQuery {

    companion object{
        /**
         * Both ids are sent as plain string arguments, and nothing is selected beneath "follow",
         * so the mutation result is only the field's own value.
         */
        fun follow(followerId: String, followingId: String) = Kraph {
            mutation {
                field("follow", mapOf("followerId" to followerId, "followingId" to followingId))
            }
        }

        fun getFollower(userId: String, myId: String, first: Int, after: String) = Kraph {
            query {
                fieldObject("followersPaginated", mapOf(
                    "userId" to userId,
                    "first" to first,
                    "after" to after
                )){
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("userId")
                            field("username")
                            field("profileMediaUrl")
                            // The "followed:" alias renames isFollowedBy in the response, so each
                            // node reports under "followed" whether the user with myId, the
                            // viewer, follows that listed user.
                            field("followed: isFollowedBy", mapOf("followerId" to myId))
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
                    // To read further, pass endCursor as after on the next call while hasNextPage
                    // is true.
                    fieldObject("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }
            }
        }

        /**
         * Same selection as getFollower, with followingsPaginated as the root, so both responses
         * share one structure below the root field.
         */
        fun getFollowing(userId: String, myId: String, first: Int, after: String) = Kraph {
            query {
                fieldObject("followingsPaginated", mapOf(
                        "userId" to userId,
                        "first" to first,
                        "after" to after
                )){
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("userId")
                            field("username")
                            field("profileMediaUrl")
                            field("followed: isFollowedBy", mapOf("followerId" to myId))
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
                    fieldObject("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }
            }
        }

        fun getFollowingsByStartingCharacters(myId: String, startingCharacters: String, first: Int) = Kraph {
            query {
                // Unlike the paginated queries, this selects user fields directly, with no edges,
                // no pageInfo and no followed flag, and it takes first but no cursor argument.
                fieldObject(
                    "getFollowingsUsersStartingWith",
                    mapOf(
                        "userId" to myId,
                        "startingWith" to startingCharacters,
                        "first" to first
                    )
                ) {
                    field("userId")
                    field("username")
                    field("profileMediaUrl")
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

        fun unfollow(followerId: String, followingId: String) = Kraph {
            mutation {
                // The argument names and roles match follow, so the same follower and following
                // pair undoes an earlier follow.
                field("unfollow", mapOf("followerId" to followerId, "followingId" to followingId))
            }
        }
    }
}

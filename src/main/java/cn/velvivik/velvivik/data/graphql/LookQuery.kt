package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class LookQuery {
    companion object {
        /**
         * Builds one request for the user, the look and its first advices. Nothing here ties
         * userId to the look's owner.
         */
        fun getLookDetail(userId: String, lookId: String, meId: String) = Kraph {
            query {
                fieldObject("user", mapOf("userId" to userId)) {
                    field("userId")
                    field("username")
                    field("profileMediaUrl")
                }
                fieldObject("look", mapOf("lookId" to lookId)) {
                    field("lookId")
                    field("userId")
                    field("title")
                    field("totalRating")
                    // Filtered by meId, so this is the viewer's own rating, separate from the
                    // look's totalRating.
                    fieldObject("rating", mapOf("raterId" to meId)) {
                        field("raterId")
                        field("lookId")
                        field("stars")
                    }
                    field("adviceCount")
                    fieldObject("lookMedias") {
                        field("title")
                        field("url")
                    }
                }
                // The first advice page is fixed at 5 items from the "+inf" cursor. Later pages
                // need pageInfo.endCursor, which is why pageInfo is requested below.
                fieldObject("advicesPaginated", mapOf("lookId" to lookId, "first" to 5, "after" to "+inf")) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("adviceId")
                            field("adviserId")
                            fieldObject("adviser") {
                                field("userId")
                                field("username")
                                field("profileMediaUrl")
                                fieldObject("badgeInfo") {
                                    fieldObject("adviceLevel") {
                                        field("level")
                                    }
                                }
                            }
                            fieldObject("mentions") {
                                field("mention")
                                field("userId")
                            }
                            field("lookId")
                            field("text")
                            field("createdAt")
                            // GraphQL alias, so the response key is "liked", not "isLikedBy"; the
                            // same goes for "likeCount" on the next line, which carries
                            // totalRating. Anything reading the response must use the alias names.
                            field("liked: isLikedBy", mapOf("userId" to meId))
                            field("likeCount: totalRating")
                        }
                    }
                    fieldObject("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }
            }
        }

        /**
         * Pass the previous page's endCursor as after. The node fields match the look object in
         * getLookDetail.
         */
        fun getLooks(userId: String, first: Int, after: String, meId: String) = Kraph {
            query {
                fieldObject("looksPaginated", mapOf("userId" to userId, "first" to first, "after" to after)) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("lookId")
                            field("userId")
                            field("title")
                            field("totalRating")
                            fieldObject("rating", mapOf("raterId" to meId)) {
                                field("raterId")
                                field("lookId")
                                field("stars")
                            }
                            field("adviceCount")
                            fieldObject("lookMedias") {
                                field("title")
                                field("url")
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
    }
}

/*
 * Builds, with the Kraph DSL, a GraphQL query for one page of a user's timeline. The companion
 * function takes the viewer's id, a page size and a cursor, then nests field selections that
 * mirror the response shape: edges of timeline entries, each with its actor, the look object and
 * one advice preview, plus page info for fetching later pages. The same userId also serves as the
 * rating's raterId and as the like check's argument, so per-viewer state comes back in the same
 * response.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class TimelineQuery {
    companion object {
        /**
         * Returns the built Kraph object, not query text; after is a non-null String, so callers
         * pass some cursor value even when asking for the first page.
         */
        fun getTimeline(userId: String, first: Int, after: String) = Kraph {
            query {
                fieldObject("timelinePaginated", mapOf("userId" to userId, "first" to first, "after" to after)) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("published")
                            fieldObject("actor") {
                                field("userId")
                                field("userType")
                                field("profileMediaUrl")
                                field("username")
                                fieldObject("badgeInfo") {
                                    fieldObject("lookLevel") {
                                        field("levelKey")
                                    }
                                    fieldObject("adviceLevel") {
                                        field("levelKey")
                                    }
                                }
                            }
                            fieldObject("object") {
                                field("lookId")
                                field("createdAt")
                                field("userId")
                                field("title")
                                fieldObject("mentions") {
                                    field("mention")
                                    field("userId")
                                }
                                field("totalRating")
                                // Filtering by raterId asks only for this viewer's own rating of
                                // the look, beside the aggregate totalRating above.
                                fieldObject("rating", mapOf("raterId" to userId)) {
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
                            // The colon is GraphQL alias syntax, so object is selected a second
                            // time under the response key adviceWrapper; whatever parses the
                            // result must read that key.
                            fieldObject("adviceWrapper:object") {
                                // first = 1 keeps each timeline entry to a single advice rather
                                // than its full list.
                                fieldObject("advicesPaginated", mapOf("first" to 1)) {
                                    fieldObject("edges") {
                                        fieldObject("node") {
                                            field("lookId")
                                            field("adviserId")
                                            field("adviceId")
                                            field("text")
                                            fieldObject("adviser") {
                                                field("userId")
                                                field("username")
                                            }
                                            fieldObject("mentions") {
                                                field("mention")
                                                field("userId")
                                            }
                                            // Both lines alias fields, so the response carries
                                            // liked and likeCount, with liked computed for the
                                            // viewer's userId.
                                            field("liked: isLikedBy", mapOf("userId" to userId))
                                            field("likeCount: totalRating")
                                        }
                                    }
                                }
                            }
                        }
                        field("cursor")
                    }
                    // endCursor is the value to pass as after on the next call, and only while
                    // hasNextPage is true.
                    fieldObject("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }

            }
        }
    }
}

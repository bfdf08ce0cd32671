/*
 * Builds Kraph GraphQL requests for looks: a detail query, paginated lists of one user's looks, of
 * hashtag matches and of advice, and mutations that create or delete a look. Each public companion
 * function returns a Kraph, either by passing a private builder lambda of type Kraph.() -> Unit to
 * the Kraph constructor or by writing the mutation inline. Paginated requests send `first` and an
 * `after` cursor and select pageInfo endCursor and hasNextPage, so a caller can pass the returned
 * endCursor back as the next `after`.
 */
package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LookMediaInput
import me.lazmaid.kraph.Kraph

class LookQuery {
    companion object {
        fun getLookDetail(lookId: String, userId: String, meId: String): Kraph {
            // The constructor takes userId before lookId, the reverse of this function's parameter
            // order, so the arguments are reordered here on purpose.
            return Kraph(LookDetailQuery(userId, lookId, meId))
        }

        /**
         * Backslashes are replaced first so the backslashes added for quotes and line breaks are
         * not doubled again. For example a"b becomes a\"b, whereas escaping quotes first and
         * backslashes second would turn it into a\\\"b.
         */
        private fun escapeGraphQLString(value: String): String {
            return value
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
        }

        /**
         * The mutation asks back only the lookId of the deleted look.
         */
        fun deleteLook(lookId: String): Kraph {
            return Kraph {
                mutation {
                    fieldObject(
                        name = "deleteLook",
                        args = mapOf("lookId" to lookId)
                    ) {
                        field("lookId")
                    }
                }
            }
        }

        fun getLooksByHashtag(hashtag: String, first: Int, after: String): Kraph {
            return Kraph(looksByHashtagQuery(hashtag, first, after))
        }

        fun getAdvicePaginated(lookId: String, meId: String, first: Int, after: String): Kraph {
            // The values are passed in the order lookId, first, after, meId, which differs from
            // this function's own parameter order.
            return Kraph(AdvicePaginatedQuery(lookId, first, after, meId))
        }

        fun getLooks(userId: String, meId: String, first: Int, after: String): Kraph {
            return Kraph(looksQuery(userId, first, after, meId))
        }

        fun createLook(
            userId: String,
            title: String,
            media: LookMediaInput,
            immediateAdvice: Boolean,
        ): Kraph {
            // Backslashes, quotes and newlines are escaped so the titles stay valid inside the query text
            val titleString = escapeGraphQLString(title)
            // The media title is escaped because it is spliced by hand between quotes in the
            // input-object text below.
            val lookMediaTitle = escapeGraphQLString(media.title)
            return Kraph {
                mutation {
                    // lookMediaInputs is a one-element list whose only item is a string already
                    // written in GraphQL input-object syntax, so each call creates a look with
                    // exactly one media item.
                    fieldObject(
                        name = "createLook",
                        args = mapOf(
                            "userId" to userId,
                            "title" to titleString,
                            "lookMediaInputs" to listOf("{title: \"$lookMediaTitle\", type: \"${media.type}\", fileFieldname: \"${media.fileFieldname}\"}"),
                            "immediateAdvice" to immediateAdvice
                        )
                    ) {
                        // The selection returns the new look together with its mentions, its
                        // author's username, picture and badge level keys, and its media titles
                        // and urls.
                        field("lookId")
                        field("createdAt")
                        field("userId")
                        field("title")
                        field("lookMediaIds")
                        fieldObject(
                            name = "mentions"
                        ) {
                            field("mention")
                            field("userId")
                        }
                        fieldObject(
                            name = "user"
                        ) {
                            field("userId")
                            field("username")
                            field("profileMediaUrl")
                            fieldObject(
                                name = "badgeInfo"
                            ) {
                                fieldObject(
                                    name = "lookLevel"
                                ) {
                                    field("levelKey")
                                }
                                fieldObject(
                                    name = "adviceLevel"
                                ) {
                                    field("levelKey")
                                }
                            }
                        }
                        fieldObject(
                            name = "lookMedias"
                        ) {
                            field("title")
                            field("url")
                        }
                    }
                }
            }
        }

        /**
         * The lambda is not run here; its body runs only when getLooks hands it to the Kraph
         * constructor.
         */
        private fun looksQuery(userId: String, first: Int, after: String, meId: String): Kraph.() -> Unit = {
            query {
                fieldObject("looksPaginated", mapOf("userId" to userId, "first" to first, "after" to after)) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("lookId")
                            field("userId")
                            field("title")
                            field("totalRating")
                            // Passing meId as raterId requests the viewing user's own rating for
                            // each look, next to totalRating, which covers all raters.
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

        /**
         * Unlike looksQuery, this builder takes no viewer id and selects only lookId, userId and
         * the media urls of each look.
         */
        private fun looksByHashtagQuery(hashtag: String, first: Int, after: String): Kraph.() -> Unit =
                {
                    query{
                        // The search argument takes a list of hashtags, but this builder always
                        // sends a list holding exactly one.
                        fieldObject("searchLooksByHashtags", mapOf("byHashTags" to listOf(hashtag),
                                "first" to first, "after" to after)){
                            fieldObject("edges"){
                                fieldObject("node"){
                                    field("lookId")
                                    field("userId")
                                    fieldObject("lookMedias"){
                                        field("url")
                                    }
                                }
                            }
                            fieldObject("pageInfo"){
                                field("endCursor")
                                field("hasNextPage")
                            }
                        }
                    }
                }
    }
}

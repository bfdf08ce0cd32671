package cn.velvivik.velvivik.data.graphql

import cn.velvivik.velvivik.data.model.LookMediaInput
import me.lazmaid.kraph.Kraph

class LookQuery {
    companion object {
        fun getLookDetail(lookId: String, userId: String, meId: String): Kraph {
            // lookDetailQuery takes userId before lookId, unlike this method's parameters; keep
            // the two orders matched if either signature changes.
            return Kraph(lookDetailQuery(userId, lookId, meId))
        }

        /**
         * Backslashes must be replaced first, or the backslashes added before quotes would be
         * doubled again. Example: a"b becomes a\"b; in the other order it becomes a\\"b, which
         * ends the string early.
         */
        private fun escapeGraphQLString(value: String): String {
            return value
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
        }

        fun deleteLook(lookId: String): Kraph {
            return Kraph {
                mutation {
                    fieldObject(
                        name = "deleteLook",
                        arguments = mapOf("lookId" to lookId)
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
            // advicePaginatedQuery takes meId last, after the paging values.
            return Kraph(advicePaginatedQuery(lookId, first, after, meId))
        }

        fun getLooks(userId: String, meId: String, first: Int, after: String): Kraph {
            // looksQuery takes meId last, after the paging values.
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
            val lookMediaTitle = escapeGraphQLString(media.title)
            return Kraph {
                mutation {
                    // lookMediaInputs holds exactly one input object, written out as text around
                    // the escaped media title.
                    fieldObject(
                        name = "createLook",
                        arguments = mapOf(
                            "userId" to userId,
                            "title" to titleString,
                            "lookMediaInputs" to listOf("{title: \"$lookMediaTitle\", type: \"${media.type}\", fileFieldname: \"${media.fileFieldname}\"}"),
                            "immediateAdvice" to immediateAdvice
                        )
                    ) {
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
                            // Both look and advice levels are requested here; the advice pages
                            // request the advice level only.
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
    }
}

package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class LookQuery {

    companion object {

        /**
         * Builds the GraphQL query object only; no request is sent here.
         */
        fun getLooks(userId: String, first: Int, after: String, meId: String) =
                Kraph {
                    query{
                        fieldObject("looks", mapOf("userId" to userId, "first" to first,
                                "after" to after, "meId" to meId)){
                            fieldObject("edges"){
                                fieldObject("node"){
                                    field("lookId")
                                    field("userId")
                                    fieldObject("lookMedias"){
                                        field("url")
                                    }
                                }
                            }
                            // Under cursor pagination, endCursor is passed back as `after` to
                            // fetch the next page, and hasNextPage turning false marks the last
                            // one.
                            fieldObject("pageInfo"){
                                field("endCursor")
                                field("hasNextPage")
                            }
                        }
                    }
                }

        fun getLooksByHashtag(hashtag: String, first: Int, after: String) =
                Kraph {
                    query{
                        // The argument takes a list, so the single hashtag is wrapped; each call
                        // searches by exactly one tag.
                        fieldObject("searchLooksByHashtags", mapOf("byHashTags" to listOf(hashtag),
                                "first" to first, "after" to after)){
                            fieldObject("edges"){
                                // Same node selection as getLooks; keep both in step so results
                                // share one shape.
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

/*
 * Builds Kraph GraphQL query documents for two cursor-paged feeds of looks, recommended and
 * trending. Both queries request the same node fields and pageInfo, so a caller can parse either
 * result the same way. Paging is driven by the caller: the endCursor from one result is passed
 * back as after for the next call, and hasNextPage tells whether to continue.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class DiscoverQuery {

    companion object {
        /**
         * meId is used twice: as the userId argument choosing whose recommendations to list, and
         * as raterId on each look's rating. Because after is a non-null String, even the first
         * page must be requested with some value for it.
         */
        fun getRecommended(meId : String, first : Int, after : String) = Kraph {
            query {
                fieldObject("recommended", mapOf("userId" to meId, "first" to first, "after" to after)) {
                    fieldObject("edges") {
                        fieldObject("node") {
                            field("lookId")
                            field("userId")
                            field("title")
                            field("totalRating")
                            // Requests only the rating that meId left on this look, alongside
                            // totalRating across all raters.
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

        fun getTrending(meId: String, first : Int, after : String) = Kraph {
            query {
                // Unlike recommended, the trending list takes no user argument, so meId only
                // reaches the nested rating filter.
                fieldObject("trending", mapOf("first" to first, "after" to after)) {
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

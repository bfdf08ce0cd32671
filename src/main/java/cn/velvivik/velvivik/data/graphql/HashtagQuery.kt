/*
 * Builds a GraphQL query that asks for hashtags starting with a given text, returning each one's
 * tag and looks count.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

/**
 * Query hashtags.
 */
class HashtagQuery {
    companion object {
        /**
         * Only the Kraph query description is returned; sending the request is left to the caller.
         */
        fun getHashtags(tag: String): Kraph =
                Kraph {
                    query {
                        fieldObject("hashtags", args = mapOf(
                                "startingWith" to tag
                        )) {
                            field("tag")
                            field("looksCount")
                        }
                    }
                }
    }
}

/*
 * Builds, with the Kraph DSL, one GraphQL query that fetches the challenge criteria scores and the
 * challenge with its criteria and prizes in a single request.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class ChallengeQuery {
    companion object {
        /**
         * The getter runs the builder on every read, so each access yields a new Kraph object.
         */
        val challenge: Kraph
            get() = Kraph {
                query {
                    // This field sits beside challenge at the query root, not inside it.
                    fieldObject("challengeCriteriaScores") {
                        field("type")
                        field("score")
                    }
                    fieldObject("challenge") {
                        field("id")
                        field("year")
                        field("week")
                        fieldObject("criteria") {
                            field("id")
                            field("type")
                            field("threshold")
                        }
                        fieldObject("prizes") {
                            field("id")
                            field("text")
                            field("quantity")
                            field("photo")
                            // Each prize's photo URLs come back as type and url pairs.
                            fieldObject("photoUrls") {
                                field("type")
                                field("url")
                            }
                            field("rank")
                        }
                    }
                }
            }
    }
}

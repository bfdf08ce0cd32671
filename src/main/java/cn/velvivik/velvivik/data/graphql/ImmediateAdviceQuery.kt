/*
 * Builds GraphQL documents with the Kraph DSL for a look and the advice on it, covering three read
 * queries and one voting mutation. Each function is independent and stateless: it takes ids, puts
 * them into field arguments and returns the built Kraph object for the caller to send. The queries
 * share nested selections for a user's profile and its badge levels.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

/**
 * Holds no state; every builder lives in the companion object, so callers reach them through the
 * class name without creating an instance.
 */
class ImmediateAdviceQuery {
    companion object {
        /**
         * Selects the advice that one user gave on one look, as paginated edges; each edge carries
         * its cursor for paging plus the advice text and the adviser's profile.
         */
        fun getImmediateAdviceByUser(lookId: String, userId: String): Kraph {
            return Kraph {
                query {
                    // Both ids go into the argument map of this one top-level field, so the server
                    // does the filtering by look and by user.
                    fieldObject("advicesPaginatedUser", mapOf("lookId" to lookId, "userId" to userId)) {
                        fieldObject("edges") {
                            field("cursor")
                            fieldObject("node") {
                                field("adviceId")
                                field("adviserId")
                                field("text")
                                fieldObject("adviser") {
                                    field("username")
                                    field("userType")
                                    field("profileMediaUrl")
                                    // Badge levels are read only through their levelKey, and the
                                    // same block recurs in every query here that selects a user.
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
                    }
                }
            }
        }

        /**
         * Fetches a look by lookId with its title, media URLs and owner profile. userId is used
         * only in the nested advice field below, to narrow that list.
         */
        fun getImmediateLook(lookId: String, userId: String): Kraph {
            return Kraph {
                query {
                    fieldObject("look", mapOf("lookId" to lookId)) {
                        field("lookId")
                        field("userId")
                        field("title")
                        fieldObject("lookMedias") {
                            field("url")
                        }
                        fieldObject("user") {
                            field("userId")
                            field("userType")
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
                        // Unlike getImmediateAdviceByUser, this nested selection leaves out the
                        // adviser profile and returns only ids and text.
                        fieldObject("advicesPaginatedUser", mapOf("userId" to userId)) {
                            fieldObject("edges") {
                                field("cursor")
                                fieldObject("node") {
                                    field("adviceId")
                                    field("adviserId")
                                    field("text")
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Result view of a look: it asks for adviceCount and the two voter lists in place of title
         * and advice text, and it takes no user id, so every caller builds the same query for a
         * given look.
         */
        fun getImmediateLookResult(lookId: String): Kraph {
            return Kraph {
                query {
                    fieldObject("look", mapOf("lookId" to lookId)) {
                        field("lookId")
                        field("userId")
                        fieldObject("lookMedias") {
                            field("url")
                        }
                        field("adviceCount")
                        fieldObject("user") {
                            field("userId")
                            field("userType")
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
                        // Voters are split into positive and negative lists, each giving only a
                        // profile image URL and a user id.
                        fieldObject("immediateAdvice") {
                            fieldObject("positiveVoters") {
                                field("profileMediaUrl")
                                field("userId")
                            }
                            fieldObject("negativeVoters") {
                                field("profileMediaUrl")
                                field("userId")
                            }
                        }
                    }
                }
            }
        }

        /**
         * The Boolean positive picks which side of the vote the mutation records for the look.
         */
        fun voteForLookImmediateAdvice(lookId: String, positive: Boolean): Kraph {
            return Kraph {
                mutation {
                    // A bare field with no selection block, so the document asks for no sub-fields
                    // of the mutation's result.
                    field("voteForLookImmediateAdvice", mapOf("lookId" to lookId, "positive" to positive))
                }
            }
        }
    }
}

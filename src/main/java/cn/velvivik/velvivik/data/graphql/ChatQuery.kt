/*
 * Builds GraphQL request objects for chat sessions using the Kraph DSL, with one builder function
 * per remote operation. Each function wraps its arguments in a map that becomes the arguments of a
 * single root field, and then lists the fields the server should return. Nothing is sent from
 * here. Each call only returns a new Kraph value for the caller to turn into a request. No state
 * is shared between calls, so the builders can be called in any order.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

/**
 * Has no instance members, so callers use the companion functions directly on the class name.
 */
class ChatQuery {
    companion object {
        /**
         * Builds a mutation on the root field createSession with all four parameters as arguments,
         * and selects the thirteen session fields back.
         */
        fun createSession(
            requestedUserId: String,
            requestingUserId: String,
            duration: Int,
            threadId: String
        ) = Kraph {
            mutation {
                fieldObject(
                    "createSession",
                    mapOf(
                        "requestedUserId" to requestedUserId,
                        "requestingUserId" to requestingUserId,
                        "duration" to duration,
                        "threadId" to threadId
                    )
                ) {
                    // The same thirteen fields are selected by createSession,
                    // getSessionByThreadId, startSession and updateSession, so all four return the
                    // same shape; change a field in all four together.
                    field("createdAt")
                    field("credits")
                    field("numberOfMessages")
                    field("requestedUserId")
                    field("requestingUserId")
                    field("sessionId")
                    field("status")
                    field("threadId")
                    field("duration")
                    field("stylistLevel")
                    field("remainingTime")
                    field("review")
                    field("startedAt")
                }
            }
        }

        /**
         * The Kotlin name differs from the remote field getSessionOneOnOneByThreadId, and desc is
         * passed as an Int argument exactly as given.
         */
        fun getSessionByThreadId(threadId: String, desc: Int) = Kraph {
            query {
                fieldObject(
                    "getSessionOneOnOneByThreadId",
                    mapOf(
                        "threadId" to threadId,
                        "desc" to desc
                    )
                ) {
                    field("createdAt")
                    field("credits")
                    field("numberOfMessages")
                    field("requestedUserId")
                    field("requestingUserId")
                    field("sessionId")
                    field("status")
                    field("threadId")
                    field("duration")
                    field("stylistLevel")
                    field("remainingTime")
                    field("review")
                    field("startedAt")
                }
            }
        }

        /**
         * Sends the updateTencentLoginStatus mutation with isLoggedIn as an Int rather than a
         * Boolean, and selects only userId back.
         */
        fun loginTencent(userId: String, isLoggedIn: Int) = Kraph {
            mutation {
                fieldObject(
                    "updateTencentLoginStatus",
                    mapOf(
                        "userId" to userId,
                        "isLoggedIn" to isLoggedIn
                    )
                ) {
                    field("userId")
                }
            }
        }

        /**
         * Identifies the session by requestingUserId together with createdAt rather than by
         * sessionId, so callers must pass the createdAt value that the server returned.
         */
        fun startSession(requestingUserId: String, createdAt: String) = Kraph {
            mutation {
                fieldObject(
                    "startSession",
                    mapOf(
                        "requestingUserId" to requestingUserId,
                        "createdAt" to createdAt
                    )
                ) {
                    field("createdAt")
                    field("credits")
                    field("numberOfMessages")
                    field("requestedUserId")
                    field("requestingUserId")
                    field("sessionId")
                    field("status")
                    field("threadId")
                    field("duration")
                    field("stylistLevel")
                    field("remainingTime")
                    field("review")
                    field("startedAt")
                }
            }
        }

        /**
         * Maps to updateSessionOneOnOne and uses the same requestingUserId plus createdAt key as
         * startSession; all five arguments are always sent, so no field can be left out of an
         * update.
         */
        fun updateSession(requestingUserId: String, createdAt: String, status: String, review: Int, numberOfMessages: Int) = Kraph {
            mutation {
                fieldObject(
                    "updateSessionOneOnOne",
                    mapOf(
                        "requestingUserId" to requestingUserId,
                        "createdAt" to createdAt,
                        "status" to status,
                        "review" to review,
                        "numberOfMessages" to numberOfMessages
                    )
                ) {
                    field("createdAt")
                    field("credits")
                    field("numberOfMessages")
                    field("requestedUserId")
                    field("requestingUserId")
                    field("sessionId")
                    field("status")
                    field("threadId")
                    field("duration")
                    field("stylistLevel")
                    field("remainingTime")
                    field("review")
                    field("startedAt")
                }
            }
        }
    }
}

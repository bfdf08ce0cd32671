/*
 * Builds Kraph GraphQL mutation requests for session handling: three kinds of login, logout,
 * session refresh and sending an SMS verification code. Each companion method is a stateless
 * factory that puts its parameters into the mutation's argument map and, where the mutation
 * returns an object, lists the fields to read back. All three login mutations select the same
 * refreshToken and session fields, so their replies have one shape, apart from loginWechat's extra
 * profileMediaUrl.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

/**
 * The class has no state, so each builder is called on the class itself, as in
 * SessionQuery.login(id, pw).
 */
class SessionQuery {

    companion object {
        fun login(userId: String, password: String): Kraph {
            return Kraph {
                mutation {
                    // Both arguments go into the map exactly as given, with no checks here; an
                    // empty userId or password is still sent.
                    fieldObject("login", args = mapOf("userId" to userId, "password" to password)) {
                        // The refresh token and its expiry come back apart from the session token,
                        // to be passed later to refreshSession.
                        fieldObject("refreshToken") {
                            field("token")
                            field("tokenExpiryDate")
                        }
                        fieldObject("session") {
                            field("token")
                            field("username")
                            field("userId")
                            field("tokenExpiryDate")
                        }
                    }
                }
            }
        }

        fun loginWechat(code: String): Kraph {
            return Kraph {
                mutation {
                    fieldObject("loginWechat", args = mapOf("code" to code)) {
                        fieldObject("refreshToken") {
                            field("token")
                            field("tokenExpiryDate")
                        }
                        fieldObject("session") {
                            field("token")
                            field("username")
                            field("userId")
                            field("tokenExpiryDate")
                        }
                        // This is a plain field beside the two nested objects, not part of the
                        // session.
                        field("profileMediaUrl")
                    }
                }
            }
        }

        fun loginWithVerificationCode(phoneNumber: String, code: String): Kraph {
            return Kraph {
                mutation {
                    fieldObject("loginWithVerificationCode", args = mapOf("phoneNumber" to phoneNumber, "code" to code)) {
                        fieldObject("refreshToken") {
                            field("token")
                            field("tokenExpiryDate")
                        }
                        fieldObject("session") {
                            field("token")
                            field("username")
                            field("userId")
                            field("tokenExpiryDate")
                        }
                    }
                }
            }

        }

        fun logout(userId: String): Kraph {
            return Kraph {
                mutation {
                    // No subfields are selected, so the server's reply to logout is a single
                    // scalar value.
                    field("logout", args = mapOf("userId" to userId))
                }
            }
        }

        /**
         * This overload sends the same logout mutation and only adds deviceToken to the arguments.
         */
        fun logout(userId: String, deviceToken: String): Kraph {
            return Kraph {
                mutation {
                    field("logout", args = mapOf("userId" to userId, "deviceToken" to deviceToken))
                }
            }
        }

        fun refreshSession(userId: String, refreshToken: String): Kraph {
            return Kraph {
                mutation {
                    // Unlike the login session selection, userId is not requested, since the
                    // caller already supplies it as an argument.
                    fieldObject("refreshSession", args = mapOf("userId" to userId, "refreshToken" to refreshToken)) {
                        field("token")
                        field("username")
                        field("tokenExpiryDate")
                    }
                }
            }
        }

        fun sendVerificationCodeSMS(phoneNumber: String): Kraph {
            return Kraph {
                mutation {
                    // Only the phone number is sent, and the reply is a scalar.
                    field("sendVerificationCodeSMS", args = mapOf("phoneNumber" to phoneNumber))
                }
            }
        }
    }
}

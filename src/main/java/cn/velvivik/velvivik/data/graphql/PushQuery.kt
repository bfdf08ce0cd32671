/*
 * Builds a Kraph GraphQL mutation that calls registerDevice with a user id and a push token sent
 * as tokenId.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class PushQuery {

    companion object {

        fun postPushToken(userId: String, token: String): Kraph = Kraph {
            mutation {
                field("registerDevice", args = mapOf(
                  "userId" to userId,
                  "tokenId" to token
                ))
            }
        }
    }

}

/*
 * Builds a Kraph GraphQL mutation that passes a rater id, look id and star count to rateLook.
 * Stars is sent as a String.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class RateQuery {
  companion object {
    fun rateLook(
      raterId: String,
      lookId: String,
      stars: String
    ) = Kraph {
      mutation {
        fieldObject("rateLook", mapOf(
          "raterId" to raterId,
          "lookId" to lookId,
          "stars" to stars
        )) {
          // Asks for the same three values back.
          field("raterId")
          field("lookId")
          field("stars")
        }
      }
    }
  }
}

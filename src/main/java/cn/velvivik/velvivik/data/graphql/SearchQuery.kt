/*
 * Builds a Kraph GraphQL query that finds one user by username and returns their profile, whether
 * myUserId follows them, and their badge level keys.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class SearchQuery {
  companion object {
    fun getUserByUsername(
      username: String,
      myUserId: String
    ) = Kraph {
      query {
        fieldObject("getUserByUsername", mapOf("username" to username)) {
          field("userId")
          field("username")
          field("profileMediaUrl")
          // Asks for isFollowedBy under the alias followed, with the caller's id as followerId.
          field("followed: isFollowedBy", mapOf("followerId" to myUserId))
          fieldObject("badgeInfo") {
            fieldObject("lookLevel") {
              field("levelKey")
              field("nextLevelKey")
            }
            fieldObject("adviceLevel") {
              field("levelKey")
              field("nextLevelKey")
            }
          }
        }
      }
    }
  }
}

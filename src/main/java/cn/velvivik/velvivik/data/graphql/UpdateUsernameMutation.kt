/*
 * Adds an updateUsername mutation to the given Kraph builder with userId and username, selecting
 * only the saved username.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class UpdateUsernameMutation(private val userId: String, private val username: String): (Kraph) -> Unit {
    override fun invoke(kraph: Kraph) {
        kraph.mutation {
            fieldObject("updateUsername", mapOf("userId" to userId, "username" to username)) {
                field("username")
            }
        }
    }
}

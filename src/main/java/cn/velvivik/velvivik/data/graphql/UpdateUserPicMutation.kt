/*
 * Builds a Kraph mutation that calls updateUserProfileMedia for the given userId and asks only for
 * profileMediaUrl back.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class UpdateUserPicMutation(private val userId: String): (Kraph) -> Unit {

    override fun invoke(kraph: Kraph) {
        kraph.mutation {
            fieldObject("updateUserProfileMedia", mapOf("userId" to userId)) {
                field("profileMediaUrl")
            }
        }
    }
}

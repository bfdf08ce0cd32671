/*
 * Asks whether a username is taken and returns the answer under the alias usernameTaken.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

// query {
//  usernameTaken: isUsernameTaken(username: "username")
// }
internal class UsernameTakenQuery(val username: String) : (Kraph) -> Unit {
    override fun invoke(kraph: Kraph) {

        // The local class captures the enclosing query's username, and a new instance is built on
        // each invoke.
        class UsernameTakenField : (Kraph.FieldBuilder) -> Unit {
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.field("usernameTaken: isUsernameTaken", mapOf("username" to username))
            }
        }

        kraph.query(
            builder = UsernameTakenField()
        )
    }
}

/*
 * Adds the getUserByUsername root field, passing the query's username as its argument and handing
 * the user's selection to ProfileInfoFields.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class ProfileInfoByUsernameUserField(val outer: ProfileInfoByUsernameQuery) : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject(
            name = "getUserByUsername",
            args = mapOf("username" to outer.username),
            builder = ProfileInfoFields(this)
        )
    }
}

/*
 * Selects the userId, username and profileMediaUrl scalars plus a nested badgeInfo object for the
 * query being built.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdvicePaginatedUser : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        with (builder) {
            field(name = "userId")
            field(name = "username")
            field(name = "profileMediaUrl")
            // The nested builders give the selection badgeInfo { adviceLevel { levelKey } }.
            fieldObject(
                name = "badgeInfo",
                builder = AdvicePaginatedBadgeInfo
            )
        }
    }
}

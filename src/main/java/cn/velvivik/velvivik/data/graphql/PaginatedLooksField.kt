/*
 * Fills the looksPaginated selection with an edges object and a pageInfo object; the edges builder
 * receives this instance as its outer link.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal class PaginatedLooksField(val outer: ProfileInfoFields) : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.fieldObject(
            name = "edges",
            builder = ProfileInfoLooksEdges(this)
        )
        builder.fieldObject(
            name = "pageInfo",
            builder = ProfileInfoLooksPageInfo
        )
    }
}

/*
 * Adds an adviceLevel object to the selection, filling its sub-fields from
 * AdvicePaginatedAdviceLevel.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdvicePaginatedBadgeInfo : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        with (builder) {
            fieldObject(
                name = "adviceLevel",
                builder = AdvicePaginatedAdviceLevel
            )
        }
    }
}

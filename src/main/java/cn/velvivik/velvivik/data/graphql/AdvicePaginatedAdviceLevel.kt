/*
 * Selects only the levelKey scalar when a Kraph field builder applies this object as its
 * sub-selection.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdvicePaginatedAdviceLevel : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        with (builder) {
            field(name = "levelKey")
        }
    }
}

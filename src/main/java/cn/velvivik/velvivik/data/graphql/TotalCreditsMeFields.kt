/*
 * Selects userId and credits inside the me object for TotalCreditsMeField.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object TotalCreditsMeFields : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        builder.field("userId")
        builder.field("credits")
    }
}

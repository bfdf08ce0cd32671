/*
 * Starts a query block whose single root field comes from TotalCreditsMeField.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object TotalCreditsQuery : (Kraph) -> Unit {
    override fun invoke(kraph: Kraph) {

        kraph.query(
            builder = TotalCreditsMeField
        )
    }
}

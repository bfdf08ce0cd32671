/*
 * Puts the me field at the query root and hands its selection to TotalCreditsMeFields, so the
 * request asks for userId and credits.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object TotalCreditsMeField : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(builder: Kraph.FieldBuilder) {
        // query {
        //  me {
        //      userId
        //      credits
        //  }
        // }
        builder.fieldObject(
            name = "me",
            builder = TotalCreditsMeFields
        )
    }
}

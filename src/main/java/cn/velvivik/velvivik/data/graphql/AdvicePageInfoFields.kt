/*
 * Selects the cursor and next-page flag of the advice connection's pageInfo.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

internal object AdvicePageInfoFields : (Kraph.FieldBuilder) -> Unit {
  override fun invoke(builder: Kraph.FieldBuilder) {
    builder.field(name = "endCursor")
    builder.field(name = "hasNextPage")
  }
}

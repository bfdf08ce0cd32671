/*
 * Moshi maps the getPrices and getRevenues keys into two price lists, both empty by default.
 */
package cn.velvivik.velvivik.data.model

import com.squareup.moshi.Json

import java.io.Serializable

class PriceTable : Serializable {

    @field:Json(name = "getPrices")
    var prices: List<SessionPrice> = emptyList()

    @field:Json(name = "getRevenues")
    var revenues: List<SessionPrice> = emptyList()
}

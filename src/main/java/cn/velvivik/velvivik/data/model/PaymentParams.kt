package cn.velvivik.velvivik.data.model

import com.squareup.moshi.Json

class PaymentParams {

    /**
     * appid : <app id>
     * noncestr : <nonce>
     * partnerid : <partner id>
     * package : Sign=WXPay
     * prepayid : <prepay id>
     * sign : <signature>
     * timestamp : <timestamp>
     */

    var appid: String? = null
    var noncestr: String? = null
    var partnerid: String? = null
    /**
     * package is a Kotlin keyword, so the property is named pkg and mapped back to the JSON key
     * "package".
     */
    @field:Json(name = "package")
    var pkg: String? = null
    var prepayid: String? = null
    var sign: String? = null
    var timestamp: String? = null
}

/*
 * Builds GraphQL request documents with the Kraph DSL for a credits-based payment flow: buying a
 * top-up, asking for a redemption, and reading top-up and session price lists. Each companion
 * function returns a fresh Kraph and keeps no shared state, so callers can build them in any order
 * and send them themselves.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class PaymentQuery {
    companion object{

        /**
         * topUpId is sent under the argument name creditId, and tradeType and paymentMethod are
         * fixed, so every purchase built here is a WeChat top-up.
         */
        fun getPurchaseQuery(userId:String, topUpId:String): Kraph {
            return Kraph {
                mutation {

                    fieldObject("pay", mapOf(
                            "userId" to userId,
                            "creditId" to topUpId,
                            "tradeType" to "topup",
                            "paymentMethod" to "wechat")) {
                        // Each "alias: field" string is written out as GraphQL alias syntax, so
                        // the response nests as
                        // paymentRecord.payInformation.wechatPay.payParamsInfo rather than under
                        // the server's own field names.
                        fieldObject("paymentRecord: accountRecord") {
                            fieldObject("payInformation: data") {
                                fieldObject("wechatPay: wechat") {
                                    fieldObject("payParamsInfo: payParams") {
                                        field("appid")
                                        field("partnerid")
                                        field("noncestr")
                                        field("package")
                                        field("prepayid")
                                        field("sign")
                                        field("timestamp")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The amount goes out as a Float argument, and only status is read back.
         */
        fun getRedeemQuery(amount:Float): Kraph {
            return Kraph {
                mutation {
                    fieldObject("sendRedeemRequest", mapOf(
                            "amount" to amount)) {
                        field("status")
                    }

                }
            }
        }

        /**
         * Each returned entry pairs a credits amount with its price and itemId.
         */
        fun getTopUpItems(): Kraph {
            return Kraph {
                query {
                    fieldObject("getCreditsConfig") {
                        field("credits")
                        field("price")
                        field("itemId")
                    }

                }
            }
        }

        /**
         * getPrices and getRevenues share one selection shape, a level plus items with itemId,
         * duration and credits, so both lists arrive in a single round trip.
         */
        fun getPricesListQuery(): Kraph {
            return Kraph {
                query{

                    fieldObject("getOneOnOneSessionPriceCredits") {

                        fieldObject("getPrices") {
                            field("level")
                            fieldObject("items") {
                                field("itemId")
                                field("duration")
                                field("credits")
                            }
                        }

                        fieldObject("getRevenues") {
                            field("level")
                            fieldObject("items") {
                                field("itemId")
                                field("duration")
                                field("credits")
                            }
                        }
                    }
                }
            }
        }
    }
}

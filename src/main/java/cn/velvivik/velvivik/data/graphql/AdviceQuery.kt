/*
 * Builds Kraph GraphQL mutation documents for liking a piece of advice and for posting one. Each
 * companion function returns a new Kraph built from its arguments, and postAdvice also names the
 * fields to return for the new advice, its mentions and its adviser.
 */
package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class AdviceQuery{
    companion object {
        fun likeAdvice(raterId : String, adviceId : String) = Kraph{
            mutation {
                // The field has no selection block, so likeAdvice requests only the mutation's
                // scalar result.
                field("likeAdvice", mapOf("raterId" to raterId, "adviceId" to adviceId))
            }
        }

        fun postAdvice(adviserId : String, lookId : String, text : String) = Kraph {
            mutation {
                fieldObject("addAdvice", mapOf("adviserId" to adviserId,"lookId" to lookId,"text" to text)) {
                    field("adviceId")
                    field("text")
                    field("adviserId")
                    // Aliases isLikedBy as liked, passing the adviser's own id, so the result
                    // tells whether the poster likes the new advice.
                    field("liked: isLikedBy", mapOf("userId" to adviserId))
                    field("likeCount: totalRating")
                    fieldObject("mentions") {
                        field("mention")
                        field("userId")
                    }
                    fieldObject("adviser") {
                        field("userId")
                        field("username")
                        field("profileMediaUrl")
                        fieldObject("badgeInfo"){
                            fieldObject("lookLevel"){
                                field("levelKey")
                            }
                            fieldObject("adviceLevel"){
                                field("levelKey")
                            }
                        }
                    }
                }
            }
        }
    }
}

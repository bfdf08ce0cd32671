/*
 * Wraps a TopUp entity as a row model whose display fields are never null.
 */
package cn.velvivik.velvivik.credit.topup.model

import cn.velvivik.velvivik.data.model.TopUp

class TopUpItemViewModel(val entity : TopUp){

    var labelRes : Int? = null
    var id : String = ""
    var price : Float = 0F
    var coins : Int = 0
    /**
     * Null entity values become an empty id, a price of 0 or 0 coins.
     */
    init {
        id = entity.itemId ?: ""
        price = entity.price ?: 0F
        coins = entity.credits ?: 0
    }

}

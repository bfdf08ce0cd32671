/*
 * Holds the top-up screen's user, an observable loading flag and the row models that getItem reads
 * by position.
 */
package cn.velvivik.velvivik.credit.topup.model

import android.databinding.BaseObservable
import android.databinding.ObservableBoolean

import cn.velvivik.velvivik.data.model.User

import java.util.ArrayList

class ViewModel : BaseObservable(){
    lateinit var user : User
    val isLoadingData = ObservableBoolean()
    val topUpItems = ArrayList<TopUpItemViewModel>()

    /**
     * A position at or past the list end gives null instead of throwing, but a negative position
     * still reaches the list lookup.
     */
    fun getItem(position: Int): TopUpItemViewModel?{
        return if (position < topUpItems.size){
            topUpItems[position]
        }else{
            null
        }

    }
}

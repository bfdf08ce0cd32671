/*
 * View contract that takes a presenter of type P and exposes context and finishing state.
 */
package cn.velvivik.velvivik

import android.content.Context

interface BaseView<in P> {

    fun setPresenter(presenter: P)

    fun isFinishing(): Boolean

    fun getContext(): Context

    fun disconnect()

}

/*
 * Minimal presenter contract: a subscribe call and its matching unsubscribe call.
 */
package cn.velvivik.velvivik

interface BasePresenter {

    fun subscribe()

    fun unsubscribe()

}

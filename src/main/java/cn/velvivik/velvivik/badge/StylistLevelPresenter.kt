/*
 * Implements the badge presenter contract with empty subscribe and unsubscribe bodies.
 */
package cn.velvivik.velvivik.badge

class StylistLevelPresenter : BadgeContract.Presenter {
    override fun subscribe() {

    }

    override fun unsubscribe() {

    }
}

/*
 * Presenter for the badge screen whose subscribe and unsubscribe do nothing.
 */
package cn.velvivik.velvivik.badge

class BadgePresenter : BadgeContract.Presenter {

    override fun subscribe() {

    }

    override fun unsubscribe() {

    }
}

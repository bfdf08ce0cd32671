/*
 * Pairs the badge screen's view and presenter interfaces and adds no members.
 */
package cn.velvivik.velvivik.badge

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView

interface BadgeContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter

}

/*
 * Base class for navigators, giving each one an injected BaseActivity field.
 */
package cn.velvivik.velvivik

import javax.inject.Inject

open class BaseNavigator {

    @Inject lateinit var mContext: BaseActivity<*>

}

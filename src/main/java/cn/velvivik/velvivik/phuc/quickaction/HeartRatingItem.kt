/*
 * Holds one heart's action id, optional title and icons, rating position, and selected and sticky
 * flags for CustomRatingBar.
 */
package cn.velvivik.velvivik.phuc.quickaction

import android.graphics.drawable.Drawable

class HeartRatingItem(var actionId: Int,
                      var title: String?,
                      var selectedIcon: Drawable?,
                      var unSelectedIcon: Drawable?,
                      var ratingPosition: Int) {
    var isSelected: Boolean = false
    var isSticky: Boolean = false
}

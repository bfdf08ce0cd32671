/*
 * Builds a CustomRatingBar holding a row of numbered heart items and sets its initial rating. The
 * companion function means callers need no instance. Each heart gets an outline drawable and a red
 * drawable.
 */
package cn.velvivik.velvivik.widget.rating

import android.content.Context
import android.support.v4.content.ContextCompat
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.phuc.quickaction.CustomRatingBar
import cn.velvivik.velvivik.phuc.quickaction.HeartRatingItem

class RatingBarFactory {
    companion object {
        var defaultTotalHearts = 5
            private set
        fun create(context: Context, numberOfHeart: Int, rating: Int): CustomRatingBar {
            val crb = CustomRatingBar(context)
            //create list heart
            var items = ArrayList<HeartRatingItem>(10)
            // Counts from 1 to numberOfHeart, so 3 gives labels "+1", "+2" and "+3" with values 1
            // to 3. A count of zero or less adds no hearts.
            for (i in 1..numberOfHeart) {
                items.add(HeartRatingItem(i, "+$i", ContextCompat.getDrawable(context, R.drawable.ic_heart),
                        ContextCompat.getDrawable(context, R.drawable.ic_heart_red), i))
            }

            for (item in items) {
                crb.addHeartRatingItem(item)
            }

            crb.setRating(rating)
            return crb
        }
    }
}

/*
 * A single heart cell: a LinearLayout that inflates rating_item into itself and keeps its heart
 * ImageView and rating TextView. setup reads the heart size and label text from XML attributes,
 * and it loads both drawables. setHeartSelected and setRatingText then change the heart image and
 * the label.
 */
package cn.velvivik.velvivik.widget.rating.old

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.phuc.quickaction.HeartRatingItem

class RatingHeartView : LinearLayout {
    var heartRatingItem: HeartRatingItem? = null

    /**
     * obtainStyledAttributes with null attrs yields defaults, so the size falls back to
     * rating_heart_size_1 and the label stays empty.
     */
    constructor(context: Context?) : super(context) {
        setup(null)
    }

    /**
     * This constructor only stores the item and skips setup, so ivHeart and tvRating stay null and
     * the safe-call setters below do nothing.
     */
    constructor(context: Context?, heartRatingItem: HeartRatingItem) : super(context) {
        this.heartRatingItem= heartRatingItem
    }

    constructor(context:Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context:Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    var ivHeart: ImageView? = null
    var tvRating: TextView? = null
    var selectedDrawable: Drawable? = null
    var unSelectedDrawable: Drawable? = null

    /**
     * True shows the red selectedDrawable and false shows the outline; before setup has run, both
     * calls do nothing.
     */
    fun setHeartSelected(isSelected: Boolean) {
        if (isSelected) ivHeart?.setImageDrawable(selectedDrawable)
        else ivHeart?.setImageDrawable(unSelectedDrawable)
    }

    fun setRatingText(text: String) {
        tvRating?.setText(text)
    }

    fun setup(attrs:AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.rating_item, this)
        ivHeart = view.findViewById(R.id.iv_heart) as ImageView
        tvRating = view.findViewById(R.id.tv_rating) as TextView
        unSelectedDrawable = context.getDrawable(R.drawable.ic_heart)
        selectedDrawable = context.getDrawable(R.drawable.ic_heart_red)

        //get attribute
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.RatingHeartView)
        // Index 0 of the RatingHeartView styleable holds the size; toInt truncates, so 23.7px
        // becomes 23. The same value is applied to width and height to keep the heart square.
        val size = attrArray.getDimension(0, context.resources.getDimension(R.dimen.rating_heart_size_1)).toInt()
        ivHeart?.layoutParams?.width = size
        ivHeart?.layoutParams?.height = size

        // The text attribute is optional, e.g. when created without attributes
        val rating: String? = attrArray.getString(1)
        tvRating?.setText(rating)

        // Recycling must come after the last read from attrArray.
        attrArray.recycle()

    }
}

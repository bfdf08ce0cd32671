/*
 * Builds a popup of tappable heart items for choosing a rating, shown centred on screen just above
 * an anchor view. The init block inflates the rating_bar layout. After that, addHeartRatingItem
 * inflates one row per item into the heart container and keeps the item and its heart image in two
 * parallel lists. A click reports the row's position and actionId to the item listener; for
 * non-sticky items it also sets didAction and dismisses the popup. onDismiss then forwards to the
 * outer dismiss listener only if no such click happened, while setRating recolours hearts and show
 * places, animates and arrows the window.
 */
package cn.velvivik.velvivik.phuc.quickaction

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.util.DeviceManager

class CustomRatingBar(context: Context) : BasePopupWindow(context), PopupWindow.OnDismissListener {
    /**
     * Items in insertion order; getActionItem and setRating read it by index, and each entry pairs
     * with the image at the same index in heartImageViewList.
     */
    private val heartRatingItemList = ArrayList<HeartRatingItem>()
    /**
     * Heart image of each added row, at the same index as its item in heartRatingItemList.
     */
    private val heartImageViewList = ArrayList<ImageView>()
    /**
     * Last value given to setRating; clicks do not change it, and getRating just returns it.
     */
    private var rating = 0
    private var upArrow: ImageView? = null
    private var downArrow: ImageView? = null
    private var itemClickListener: OnActionItemClickListener? = null
    /**
     * Set when a non-sticky item was clicked, so the dismiss listener is not fired.
     */
    private var didAction = false
    /**
     * Parent that receives each item row; it is found in setRootViewId and must be non-null when
     * addHeartRatingItem runs.
     */
    private var heartContainer: ViewGroup? = null
    private var dismissListener: OnDismissListener? = null
    /**
     * Values for animStyle, compared in setAnimationStyle; any other value leaves the window's
     * animation style unchanged.
     */
    val ANIM_GROW_FROM_LEFT = 1
    val ANIM_GROW_FROM_RIGHT = 2
    val ANIM_GROW_FROM_CENTER = 3
    val ANIM_AUTO = 4
    private var inflater: LayoutInflater? = null
    private var animation: Animation? = null
    private var animStyle: Int = 0
    private var animationEanabled = true
    /**
     * Index where the next row is inserted into heartContainer, also captured as the position
     * reported on click; incremented once per added item.
     */
    private var childPos = 0

    /**
     * Add action item to list
     * Flow:
     * 1. Call action callback
     * 2. Ask for dismiss if necessary
     */
    fun addHeartRatingItem(rItem: HeartRatingItem) {
        heartRatingItemList.add(rItem)
        val title = rItem.title
        val icon = rItem.unSelectedIcon

        // Relies on inflater set in init; if inflate returned null, the cast to View would throw.
        val container = inflater?.inflate(R.layout.rating_item, null) as View
        val img = container.findViewById<View>(R.id.iv_heart) as ImageView
        heartImageViewList.add(img)
        val text = container.findViewById<View>(R.id.tv_rating) as TextView

        if (icon != null) {
            img.setImageDrawable(icon)
            // Heart size grows with ratingPosition through five dimension resources; positions
            // outside 1 to 5 get the position 1 size.
            when (rItem.ratingPosition) {
                1 -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_1)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_1)!!.toInt()
                }
                2 -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_2)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_2)!!.toInt()
                }
                3 -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_3)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_3)!!.toInt()
                }
                4 -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_4)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_4)!!.toInt()
                }
                5 -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_5)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_5)!!.toInt()
                }
                else -> {
                    img.layoutParams.width = context?.resources?.getDimension(R.dimen.rating_heart_size_1)!!.toInt()
                    img.layoutParams.height = context?.resources?.getDimension(R.dimen.rating_heart_size_1)!!.toInt()
                }
            }
        } else {
            img.visibility = View.GONE
        }
        if (title != null) {
            text.text = title
        } else {
            text.visibility = View.GONE
        }
        // Copied into locals so each click listener reports the values of its own row, not a later
        // value of childPos.
        val pos = childPos
        val actionId = rItem.actionId
        container.setOnClickListener { view ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(this@CustomRatingBar, pos, actionId)
            }

            // Sticky items leave the popup open. For the others, didAction stops onDismiss from
            // firing the dismiss listener, and post runs dismiss after the current click dispatch
            // returns.
            if (!getActionItem(pos).isSticky) {
                didAction = true
                view.post { dismiss() }
            }
        }
        container.setFocusable(true)
        container.isClickable = true

        // Every row after the first gets a left margin to space the hearts apart; the first is
        // added with default layout params.
        if (rItem.ratingPosition > 1) {
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = context?.resources?.getDimension(R.dimen.rating_heart_margin)!!.toInt()
            heartContainer!!.addView(container, childPos, lp)
        } else {
            heartContainer!!.addView(container, childPos)
        }
        childPos++
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the added items.
     */
    fun getActionItem(index: Int): HeartRatingItem {
        return heartRatingItemList[index]
    }

    fun getRating(): Int {
        return rating
    }

    /**
     * On dismiss
     */
    override fun onDismiss() {
        // didAction is cleared on each show, so the listener fires for any dismiss in that showing
        // that was not caused by a non-sticky item click.
        if (!didAction && dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }

    /**
     * Listener for item click
     */
    interface OnActionItemClickListener {
        fun onItemClick(source: CustomRatingBar, pos: Int, actionId: Int)
    }

    /**
     * Listener for window dismiss
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    //============================================================================================\\
    //---------------------------------------- ANIMATIONS --------------------------------------\\
    //============================================================================================\\

    /**
     * Specify whether the hearts should animate when shown. Default is {@literal true}.
     *
     * @param animated If set to {@literal false}, the heart container will not animate on show.
     */
    fun setAnimation(animated: Boolean) {
        this.animationEanabled = animated
    }

    /**
     * Set the popup animation style, one of the ANIM_* values.
     */
    fun setAnimStyle(animStyle: Int) {
        this.animStyle = animStyle
    }

    /**
     * Register listener for action item selection
     *
     * @param listener Listener
     */
    fun setOnActionItemClickListener(listener: OnActionItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Register listener for dismiss
     * Fired when the popup is dismissed without a non-sticky item having been clicked.
     *
     * @param listener Listener
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        // This class implements PopupWindow.OnDismissListener, not its nested OnDismissListener,
        // so this call resolves to a different overload and routes window dismissal through
        // onDismiss here.
        setOnDismissListener(this)

        dismissListener = listener
    }

    /**
     * Set current rating point
     */
    fun setRating(value: Int) {
        this.rating = value

        // Hearts at or below the rating turn red: rating 3 with positions 1 to 5 colours positions
        // 1, 2 and 3. The image is looked up at ratingPosition - 1, so positions must start at 1
        // and follow the order items were added.
        for (item in heartRatingItemList) {
            val image = heartImageViewList[item.ratingPosition - 1]

            if (rating >= item.ratingPosition) {
                image.setImageResource(R.drawable.ic_heart_red)
            } else {
                image.setImageResource(R.drawable.ic_heart)
            }
        }
    }

    /**
     * Set root view.
     *
     * @param id Layout resource id
     */
    fun setRootViewId(id: Int) {
        // Needs inflater, so init sets it before calling this. The layout must contain
        // lnl_heart_container, arrow_down and arrow_up, or the casts throw.
        rootView = inflater?.inflate(id, null) as ViewGroup
        heartContainer = rootView?.findViewById<View>(R.id.lnl_heart_container) as ViewGroup
        downArrow = rootView?.findViewById<View>(R.id.arrow_down) as ImageView
        upArrow = rootView?.findViewById<View>(R.id.arrow_up) as ImageView

        rootView?.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        contentView = rootView as View
    }

    private fun setAnimationStyle(screenWidth: Int, requestedX: Int, onTop: Boolean) {
        // Left edge of an arrow centred on requestedX. ANIM_AUTO picks left, centre or right
        // growth from where this falls across the screen width.
        val arrowPos =requestedX- upArrow!!.measuredWidth / 2

        if (animStyle == ANIM_GROW_FROM_LEFT) {
            window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Left else R.style.Animations_PopDownMenu_Left)
        } else if (animStyle == ANIM_GROW_FROM_RIGHT) {
            window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Right else R.style.Animations_PopDownMenu_Right)
        } else if (animStyle == ANIM_GROW_FROM_CENTER) {
            window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Center else R.style.Animations_PopDownMenu_Center)
        } else if (animStyle == ANIM_AUTO) {
            // Example: a 1080 screen gives bounds 270 and 810; an anchor centre of 540 with a 40
            // pixel arrow gives 520, so the centre style is used.
            if (arrowPos <= screenWidth / 4) {
                window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Left else R.style.Animations_PopDownMenu_Left)
            } else if (arrowPos > screenWidth / 4 && arrowPos < screenWidth / 4 * 3) {
                window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Center else R.style.Animations_PopDownMenu_Center)
            } else {
                window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Right else R.style.Animations_PopDownMenu_Right)
            }
        }
    }

    /**
     * Show arrow
     *
     * @param whichArrow arrow type resource id
     */
    private fun showArrow(whichArrow: Int) {
        val showArrow = if (whichArrow == R.id.arrow_up) upArrow else downArrow
        val hideArrow = if (whichArrow == R.id.arrow_up) downArrow else upArrow
        showArrow?.setVisibility(View.VISIBLE)
        // INVISIBLE rather than GONE, so the hidden arrow keeps its space in the layout.
        hideArrow?.setVisibility(View.INVISIBLE)
        showArrow?.bringToFront()
        rootView?.invalidate()
    }

    /**
     * Show the popup centered horizontally on screen, above the anchor view and shifted
     * vertically by yOffset.
     */
    fun show(anchor: View, yOffset: Int) {
        preShow()
        val xPos: Int
        val yPos: Int

        // Reset so a dismiss in this showing reaches the dismiss listener unless a non-sticky item
        // is clicked.
        didAction = false
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorRect = Rect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
        // Measured before showing, so the width and height used for placement are known.
        rootView?.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootWidth = rootView?.measuredWidth
        val rootHeight=rootView?.measuredHeight
        val screenWidth = DeviceManager.getScreenWidth(context)
        // Centred on the screen rather than on the anchor; a 1080 screen and a 600 wide popup give
        // x 240.
        xPos = (screenWidth - rootWidth!!) / 2

        // Bottom edge sits on the anchor's top, then yOffset shifts it; an anchor top of 1500, a
        // height of 300 and an offset of 20 give y 1220.
        yPos = anchorRect.top - rootHeight!! + yOffset

        // onTop is always true here, so only the PopUpMenu styles are chosen.
        setAnimationStyle(screenWidth, anchorRect.centerX(), true)
        window?.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
        if (animationEanabled) {
            heartContainer!!.startAnimation(animation)
        }
        // The popup sits above the anchor, so the downward arrow is the one shown.
        showArrow(R.id.arrow_down)
    }

    /**
     * Runs after the property initializers; inflater must be assigned before setRootViewId, which
     * inflates with it.
     */
    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        animation = AnimationUtils.loadAnimation(context, R.anim.grow_from_bottom)
        setRootViewId(R.layout.rating_bar)
        animStyle = ANIM_AUTO
        animationEanabled = true
        childPos = 0
    }
}

/*
 * Shows a popup menu over an advice item with Copy and Report entries, and hides Report for the
 * user's own advice. The constructor inflates the layout and wires both entries to onClick. A tap
 * closes the popup, then hands the advice to parentView to copy or report, so parentView and
 * advice must be set before show is called. show places the popup above the anchor and sizes it to
 * 60% of the screen width, centred horizontally.
 */
package cn.velvivik.velvivik.look.detail

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.Advice
import cn.velvivik.velvivik.phuc.quickaction.BasePopupWindow
import cn.velvivik.velvivik.util.DeviceManager
import cn.velvivik.velvivik.widget.text.VelvivikTextView

/**
 * Custom poupup window to choice action: Copy, Report when user tap on advice quick menu
 */
class AdviceOptionsPopup(context: Context, isMyAdvice: Boolean) : BasePopupWindow(context), View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Animation style codes read by setAnimationStyle; ANIM_AUTO, the default, matches none of its
     * branches, so no window animation style is set there.
     */
    private val ANIM_GROW_FROM_LEFT = 1
    private val ANIM_GROW_FROM_RIGHT = 2
    private val ANIM_GROW_FROM_CENTER = 3
    private val ANIM_AUTO = 4

    interface OnActionItemClickListener {
        fun onItemClick(source: AdviceOptionsPopup, pos: Int, actionId: Int)
    }

    /**
     * Listener for window dismiss
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    private var itemClickListener: OnActionItemClickListener? = null
    private var dismissListener: OnDismissListener? = null

    /**
     * Reset to false on every show; onDismiss forwards to dismissListener only while it is false.
     */
    private var didAction: Boolean = false

    /**
     * Receives the copy and report actions; if it or advice is null, a tap just closes the popup.
     */
    var parentView: LookDetailContract.View? = null
    var advice: Advice? = null

    private var inflater: LayoutInflater? = null
    private var animation: Animation? = null

    private var tvCopy: VelvivikTextView? = null
    private var lnlLineBetweenCopyAndReport: LinearLayout? = null
    private var tvReport: VelvivikTextView? = null


    private var animStyle: Int = 0

    private var animationEanabled = false

    private fun copyAdvice() {
        if(null != parentView && null != advice) {
            parentView?.copyAdvice(advice!!)
        }
    }

    private fun reportAdvice() {
        if(null != parentView && null != advice) {
            parentView?.showReportAdviceDialog(advice!!)
        }
    }

    /**
     * The inflater must be fetched before setRootViewId, which inflates the layout through it.
     */
    init {

        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        animation = AnimationUtils.loadAnimation(context, R.anim.grow_from_bottom)

        setRootViewId(R.layout.popup_window_advice_options, isMyAdvice)

        animStyle = ANIM_AUTO
        animationEanabled = true
    }



    private fun setAnimationStyle(screenWidth: Int, requestedX: Int, onTop: Boolean) {

        // show always passes onTop true, so only the PopUpMenu variants are reachable from it.
        when (animStyle) {
            ANIM_GROW_FROM_LEFT -> window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Left else R.style.Animations_PopDownMenu_Left)
            ANIM_GROW_FROM_RIGHT -> window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Right else R.style.Animations_PopDownMenu_Right)
            ANIM_GROW_FROM_CENTER -> window?.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Center else R.style.Animations_PopDownMenu_Center)
        }
    }

    /**
     * @param id Layout resource id
     */
    private fun setRootViewId(id: Int, isMyAdvice: Boolean) {
        rootView = inflater?.inflate(id, null) as ViewGroup
        tvCopy = rootView?.findViewById<View>(R.id.tv_copy) as VelvivikTextView
        tvCopy?.setOnClickListener(this)

        lnlLineBetweenCopyAndReport = rootView?.findViewById<View>(R.id.lnl_line_between_copy_report) as LinearLayout

        tvReport = rootView?.findViewById<View>(R.id.tv_report) as VelvivikTextView
        tvReport?.setOnClickListener(this)

        // Own advice can only be copied, so Report and its separator are hidden, leaving Copy
        // alone.
        if(isMyAdvice) {
            tvReport?.visibility = View.GONE
            lnlLineBetweenCopyAndReport?.visibility = View.GONE
        }

        rootView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(rootView as View)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The popup is dismissed first, and the action then runs on parentView, which may open
            // a report dialog.
            R.id.tv_copy -> {
                dismiss()
                copyAdvice()
            }

            R.id.tv_report -> {
                dismiss()
                reportAdvice()
            }
        }
    }

    override fun onDismiss() {
        if (!didAction && dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }

    fun setAnimStyle(animStyle: Int) {
        this.animStyle = animStyle
    }

    fun setAnimation(animated: Boolean) {
        this.animationEanabled = animated
    }

    fun setOnActionItemClickListener(listener: OnActionItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Passes this popup, as a PopupWindow.OnDismissListener, to the inherited setOnDismissListener
     * so that onDismiss above is called and can relay to the given listener.
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        setOnDismissListener(this)
        dismissListener = listener
    }

    /**
     * Show quickaction popup. Popup is positioned above the anchor view and centered horizontally on screen.

     * @param anchor The view that the action menu will be attached to
     */
    fun show(anchor: View) {
        // preShow runs before any measuring or positioning.
        preShow()

        val xPos: Int
        val yPos: Int

        didAction = false

        val anchorRect = Rect()

        val location = IntArray(2)

        anchor.getLocationOnScreen(location)

        anchorRect.set(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)

        // Measuring is needed so measuredHeight is known when yPos is computed below.
        rootView?.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val rootWidth = rootView?.measuredWidth
        val rootHeight = rootView?.measuredHeight

        val screenWidth = DeviceManager.getScreenWidth(context)

        //automatically get X coord of popup (top left)
        xPos = (screenWidth - (screenWidth * 0.6f).toInt()) / 2;

        // Sets the popup's bottom edge at the anchor's top, shifted down by the bottom padding;
        // anchor top 800, height 120 and padding 10 give yPos 690.
        yPos = anchorRect.top - rootHeight!! + rootView!!.paddingBottom


        window?.width = (DeviceManager.getScreenWidth(context) * 0.6f).toInt()

        setAnimationStyle(screenWidth, anchorRect.centerX(), true)

        window?.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos)
    }
}

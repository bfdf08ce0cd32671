/*
 * A pull-to-refresh header for the SmartRefresh layout that moves three images (a hands image, a
 * main image with sad and happy versions, and a lines image) as the content is dragged.
 * onPullingDown and onReleasing store the drag percent, offset and header height and then request
 * a layout. onMeasure sizes the view from the sad image's height plus the offset, and onLayout
 * places the three children from those stored values. initView, which every constructor calls,
 * decodes the bitmaps once and fixes each horizontal position.
 */
package cn.velvivik.velvivik.widget.pull_to_refresh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.util.DeviceManager

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CocoHeader : ViewGroup, RefreshHeader {
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun getView(): View = this

    /**
     * FixedBehind keeps the header behind the content, so the images are uncovered as the content
     * is pulled down.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedBehind

    lateinit var cocoSadBitmap: Bitmap
    lateinit var cocoHappyBitmap: Bitmap
    lateinit var handsBitmap: Bitmap
    lateinit var linesBitmap: Bitmap

    val marginTop = 20
    var offset = 0
    var percent = 0f
    var headHeight = 0
    var extendHeight = 0
    var screenWidth = 0
    var cocoHeight = 0
    var cocoWidth = 0
    var dropDownHeight = 0
    var cocoPositionX = 0
    var handsPositionX = 0
    /**
     * Drag-percent thresholds. Below 0.30 the main image stays still, and from 0.30 it rises. At
     * 0.685 it switches to the happy bitmap and the lines appear.
     */
    val cocoStartHappyPercent = 0.685f
    val cocoStartAppearPercent = 0.30f
    val linesStartAppearPercent = cocoStartHappyPercent
    var linesPositionXStart = 0
    var linesPositionXEnd = 0
    var linesDisappearPercent = 0f
    var linesDelta = 0
    val linesAlphaStart = 1.0f
    /**
     * Lines alpha drops from 1.0 to 0.10 across their range, so the delta is 0.9.
     */
    val linesAlphaEnd = 0.10f
    val linesAlphaDelta = linesAlphaStart - linesAlphaEnd
    /**
     * Used to scale over-drag beyond percent 1 into 0..1, with 1.8 giving the full dropDownHeight.
     */
    val maxDragRate = 1.8f

    lateinit var ivCoco: ImageView
    lateinit var ivHands: ImageView
    lateinit var ivLines: ImageView

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        clipChildren = false
        clipToPadding = false
        // Horizontal centering below uses the screen width, not the measured width of this view.
        screenWidth = DeviceManager.getScreenWidth(context)
        ivCoco = ImageView(context)
        ivHands = ImageView(context)
        ivLines = ImageView(context)
        cocoHappyBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.coco_refresh_happy)
        cocoSadBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.coco_refresh_sad)
        handsBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.coco_refresh_hands)
        linesBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.coco_refresh_lines)
        ivCoco.setImageBitmap(cocoSadBitmap)
        ivHands.setImageBitmap(handsBitmap)
        ivLines.setImageBitmap(linesBitmap)

        cocoHeight = cocoHappyBitmap.height
        cocoWidth = cocoHappyBitmap.width
        // The extra drop at full over-drag, for example 40 px when the image is 200 px tall.
        dropDownHeight = (cocoHeight * 0.2f).toInt()
        cocoPositionX = (screenWidth - cocoSadBitmap.width) / 2
        handsPositionX = (screenWidth - handsBitmap.width) / 2
        // The lines slide from 78% to 95% across the main image. A 200 px wide image gives offsets
        // 156 and 190, so linesDelta is 34.
        linesPositionXStart = cocoPositionX + (cocoWidth * 0.78f).toInt()
        linesPositionXEnd = cocoPositionX + (cocoWidth * 0.95f).toInt()
        linesDisappearPercent = 0.99f

        linesDelta = linesPositionXEnd - linesPositionXStart
        // Add order sets draw order, so the hands are drawn beneath the main image and the lines.
        addView(ivHands)
        addView(ivCoco)
        addView(ivLines)
    }

    private fun layoutCoco() {
        if (percent >= cocoStartHappyPercent) {
            ivCoco.setImageBitmap(cocoHappyBitmap)
        } else {
            ivCoco.setImageBitmap(cocoSadBitmap)
        }

        // Until percent 0.30, the top stays at 0.30 × headHeight.
        if (percent < cocoStartAppearPercent) {
            val centerY = cocoStartAppearPercent * headHeight
            val top = centerY
            ivCoco.layout(
                    cocoPositionX, top.toInt(), cocoPositionX + cocoWidth, (top + cocoHeight).toInt()
            )
        } else if (percent < 1) {
            // Remaps 0.30..1 onto 0..1 so the image rises to top 0. With headHeight 300 and
            // percent 0.65, p is 0.5, centerY is 90 and top is 45.
            val percent = (this.percent - cocoStartAppearPercent) / (1 - cocoStartAppearPercent)
            val centerY = cocoStartAppearPercent * headHeight
            val top = centerY - percent * centerY
            ivCoco.layout(
                    cocoPositionX, top.toInt(), cocoPositionX + cocoWidth, (top + cocoHeight).toInt()
            )
        } else {
            // Past percent 1, the image tracks the offset and sinks a further share of
            // dropDownHeight. With offset 400, height 200, drop 40 and percent 1.4, top is 400 -
            // 200 + 20 + 20 = 240.
            val top = (offset - cocoHeight + dropDownHeight * (percent - 1) / (maxDragRate - 1) + marginTop)
            ivCoco.layout(
                    cocoPositionX, top.toInt(), cocoPositionX + cocoWidth, (top + cocoHeight).toInt()
            )
        }

    }

    private fun layoutHands() {
        // The hands' bottom edge sits exactly at the drag offset.
        val top = offset - handsBitmap.height
        val left = handsPositionX
        ivHands.layout(left, top, left + handsBitmap.width, offset)
    }

    private fun layoutLines() {
        // This local offset shadows the field. It repeats the main image's top formula but uses 0
        // beyond percent 1.
        val offset = if (this.percent < cocoStartAppearPercent) {
            (cocoStartAppearPercent * headHeight).toInt()
        } else if (this.percent <= 1) {
            val percent = (this.percent - cocoStartAppearPercent) / (1 - cocoStartAppearPercent)
            (cocoStartAppearPercent * headHeight - percent * (cocoStartAppearPercent * headHeight)).toInt()
        } else {
            0
        }
        // The lines sit 10% of the main image's height below that top.
        val top = (offset + cocoHeight * 0.1f).toInt()
        // The lines slide to the right and fade out between the start and disappear percents
        if (linesStartAppearPercent <= this.percent && this.percent <= linesDisappearPercent) {
            ivLines.visibility = View.VISIBLE
            // p runs from 0 to 1. At percent 0.8375, p is 0.5, so the lines move half of
            // linesDelta and alpha is 1 - 0.45 = 0.55.
            val p = (this.percent - linesStartAppearPercent) / (linesDisappearPercent - linesStartAppearPercent)
            val left = (linesPositionXStart + p * linesDelta).toInt()
            ivLines.layout(left, top, left + linesBitmap.width, top + linesBitmap.height)
            val alpha = 1 - p * linesAlphaDelta
            ivLines.alpha = alpha
        } else {
            // GONE outside the range, so the lines are hidden before 0.685 and after 0.99.
            ivLines.visibility = View.GONE
        }
    }


    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun onFinish(refreshLayout: RefreshLayout?, success: Boolean): Int {
        return 1
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onInitialized(kernel: RefreshKernel?, headHeight: Int, extendHeight: Int) {}
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each of these reads the percent, offset and headHeight last stored by onPullingDown or
        // onReleasing.
        layoutHands()
        layoutCoco()
        layoutLines()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ivCoco != null) {
            // Height grows with the offset, which keeps the children placed at the offset inside
            // this view.
            setMeasuredDimension(screenWidth, cocoSadBitmap.height + offset)
        }
    }

    /**
     * Stores the drag state and then calls requestLayout, which triggers onMeasure and onLayout
     * with the new values.
     */
    override fun onPullingDown(percent: Float, offset: Int, headHeight: Int, extendHeight: Int) {
        this.percent = percent
        this.offset = offset
        this.headHeight = headHeight
        this.extendHeight = extendHeight
        requestLayout()
    }

    /**
     * Does the same as onPullingDown, so the images retrace their path as the content springs
     * back.
     */
    override fun onReleasing(percent: Float, offset: Int, headHeight: Int, extendHeight: Int) {
        this.percent = percent
        this.offset = offset
        this.headHeight = headHeight
        this.extendHeight = extendHeight
        requestLayout()
    }

    override fun onStartAnimator(layout: RefreshLayout, headHeight: Int, extendHeight: Int) {}
}

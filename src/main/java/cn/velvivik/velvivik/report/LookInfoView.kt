/*
 * Compound row that sums up one look in the report dialog: a square thumbnail of its first media
 * item, plus its advice count, heart count and relative creation time. Construction inflates the
 * layout and binds the views. bindView then fills them from a Look and does nothing for null.
 */
package cn.velvivik.velvivik.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.Look
import cn.velvivik.velvivik.util.DeviceManager
import cn.velvivik.velvivik.util.TimestampManager
import cn.velvivik.velvivik.widget.text.VelvivikTextView

import com.bumptech.glide.Glide

class LookInfoView : LinearLayout {
    @BindView(R.id.iv_look)
    lateinit var ivLook: ImageView
    @BindView(R.id.tv_advice_count)
    lateinit var tvAdviceCount: VelvivikTextView
    @BindView(R.id.tv_heart_count)
    lateinit var tvHeartCount: VelvivikTextView
    @BindView(R.id.tv_timestamp)
    lateinit var tvTimestamp: VelvivikTextView

    /**
     * One formatter per view, used only to turn createdAt into relative time text.
     */
    private val timestampManager = TimestampManager()

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context, attributes)
    }

    private fun initView(context: Context, attributes: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.look_info_view_in_report_dialog, this)
        ButterKnife.bind(this, view)

        // Square look image, a sixth of the screen width
        ivLook.layoutParams.width = DeviceManager.getScreenWidth(context) / 6
        // Both sides get the same value, e.g. 720 / 6 = 120 px.
        ivLook.layoutParams.height = DeviceManager.getScreenWidth(context) / 6
    }

    fun bindView(look: Look?) {
        if (look != null) {
            Glide.with(context)
                    .load(look.lookMedias.get(0).url)
                    .placeholder(R.drawable.ic_placeholder)
                    .centerCrop()
                    .into(ivLook)

            // Counts are shown as plain numbers through string templates, with no grouping or
            // abbreviation.
            tvAdviceCount.text = "${look.adviceCount}"
            tvHeartCount.text = "${look.totalRating}"
            tvTimestamp.text = timestampManager.getTimeAgo(look.createdAt, context)
        }
    }
}

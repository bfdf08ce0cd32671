/*
 * Compound row that shows one piece of advice in the report dialog: the adviser's profile photo
 * next to the advice text, led by the adviser's name. Either constructor inflates the layout into
 * this LinearLayout and binds both views. bindView then fills them from an Advice.
 */
package cn.velvivik.velvivik.report

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.Advice
import cn.velvivik.velvivik.util.CustomTypefaceSpan
import cn.velvivik.velvivik.util.DeviceManager
import cn.velvivik.velvivik.util.FontManagerUtil
import cn.velvivik.velvivik.widget.text.VelvivikTextView

import com.bumptech.glide.Glide

import java.net.URLDecoder

class AdviceInfoView : LinearLayout {
    @BindView(R.id.iv_adviser_profile)
    lateinit var ivAdviserProfile: ImageView

    @BindView(R.id.tv_advice)
    lateinit var tvAdvice: VelvivikTextView

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context, attributes)
    }

    private fun initView(context: Context, attributes: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.advice_info_view_in_report_dialog, this)
        ButterKnife.bind(this, view)

        // Square profile image, a sixth of the screen width
        ivAdviserProfile.layoutParams.width = DeviceManager.getScreenWidth(context) / 6
        // Screen width is read twice, so both sides get the same value, e.g. 1080 / 6 = 180 px.
        ivAdviserProfile.layoutParams.height = DeviceManager.getScreenWidth(context) / 6
    }

    /**
     * A null advice leaves both views as they were.
     */
    fun bindView(advice: Advice?) {
        if (advice != null) {
            // The text arrives URL-encoded; decoding turns %XX sequences into UTF-8 characters and
            // '+' into a space, so "a+b%21" shows as "a b!".
            val decodeText = URLDecoder.decode(advice.text, "UTF-8")

            Glide.with(context)
                    .load(advice.adviser.profileMediaUrl)
                    .placeholder(R.drawable.placeholder_profile_photo)
                    .centerCrop()
                    .into(ivAdviserProfile)

            val username = advice.adviser.username

            // Adviser's name in bold, followed by the advice text
            val spannableString = SpannableStringBuilder("$username $decodeText")
            // The span runs from 0 to the name's length, so the bold covers the name but not the
            // space or the advice text.
            spannableString.setSpan(CustomTypefaceSpan(FontManagerUtil.getFontBold(context)), 0, username.length, 0)
            tvAdvice.text = spannableString

        }
    }

}

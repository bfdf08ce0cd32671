/*
 * A LinearLayout that inflates its own child layout and shows a user's profile photo, username and
 * account-status label. Both constructors go through initView, which inflates and binds the child
 * views and sizes the photo. bindView then fills the views from a User.
 */
package cn.velvivik.velvivik.report

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.util.DeviceManager
import cn.velvivik.velvivik.widget.text.VelvivikTextView

import com.bumptech.glide.Glide

class UserInfoView : LinearLayout {
    @BindView(R.id.iv_profile_photo) lateinit var ivProfilePhoto: ImageView
    @BindView(R.id.tv_username) lateinit var tvUsername: VelvivikTextView
    @BindView(R.id.tv_account_status) lateinit var tvAccountStatus: VelvivikTextView

    constructor(context: Context): super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributes: AttributeSet): super(context, attributes) {
        initView(context, attributes)
    }

    private fun initView(context: Context, attributes: AttributeSet?) {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView: View = layoutInflater.inflate(R.layout.user_info_view_in_report_dialog, this)
        ButterKnife.bind(this, rootView)

        // Makes the photo square at one sixth of the screen width; for example, a width of 1080 px
        // gives 180 by 180 px, and integer division drops any remainder.
        ivProfilePhoto.layoutParams.width = DeviceManager.getScreenWidth(context)/6
        ivProfilePhoto.layoutParams.height = DeviceManager.getScreenWidth(context)/6
    }

    fun bindView(user: User?) {
        // A null user leaves every view as inflated, with no placeholder image and the status
        // label unchanged.
        if (user != null) {
            Glide.with(context)
                    .load(user.getProfileMediaUrl())
                    .placeholder(R.drawable.placeholder_profile_photo)
                    .centerCrop()
                    .into(ivProfilePhoto)

            tvUsername.text = user.getUsername()

            val accountStatus: String? = user.getUserTypeValue(context)
            // A null or empty status hides the label with GONE so it takes no space; otherwise the
            // label is shown in upper case for the default locale.
            if (!TextUtils.isEmpty(accountStatus)) {
                tvAccountStatus.visibility = View.VISIBLE
                tvAccountStatus.text = accountStatus.toString().uppercase(java.util.Locale.getDefault())
            } else {
                tvAccountStatus.visibility = View.GONE
            }
        }
    }
}

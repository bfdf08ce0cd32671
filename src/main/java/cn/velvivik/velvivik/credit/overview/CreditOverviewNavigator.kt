/*
 * Turns presenter requests into Android navigation on the injected activity. It can start the
 * login or redeem activities, swap the top-up or settings fragment into the shared container, or
 * send a WeChat authorization request. mContext is field-injected, so every method depends on
 * injection having run first. Redeem is launched for a result under REQUEST_CODE_REDEEM, so the
 * activity's result handling can tell that reply apart.
 */
package cn.velvivik.velvivik.credit.overview

import android.content.Intent
import android.widget.Toast

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.credit.redeem.RedeemCreditActivity
import cn.velvivik.velvivik.credit.topup.CreditTopUpFragment
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.login.LoginActivity
import cn.velvivik.velvivik.settings.SettingsFragment
import cn.velvivik.velvivik.wxapi.WXEntryActivity

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

class CreditOverviewNavigator @Inject constructor() : CreditOverviewContract.Navigator {

  @Inject
  lateinit var mContext: BaseActivity<*>

  override fun goToLoginScreen() {
    // Close this screen and go to the login screen
    mContext.finish()
    val intent = Intent(mContext, LoginActivity::class.java)
    // ORing keeps any existing flags, and NO_HISTORY keeps the login activity off the back stack
    // once the user leaves it.
    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_HISTORY

    mContext.startActivity(intent)
  }

  override fun goToRedeem() {
    val intent = Intent(mContext, RedeemCreditActivity::class.java)
    mContext.startActivityForResult(intent, REQUEST_CODE_REDEEM)
  }

  override fun goToLoginWeChat() {
    // The shared flag is set before the install check, so it stays set even when only the toast
    // below is shown.
    WXEntryActivity.isRedemptionPhase = true

    val wXapi = WXAPIFactory.createWXAPI(
        mContext,
        "YOUR_WECHAT_APP_ID",
        true
    )

    // If WeChat is not installed, no request is sent and the user only sees a toast.
    if (wXapi.isWXAppInstalled) {
      val req = SendAuth.Req()
      req.scope = mContext.getString(R.string.wechat_scope)
      req.state = "none"
      wXapi.sendReq(req)
    } else {
      Toast.makeText(
          mContext,
          R.string.login_error_wechat_not_installed,
          Toast.LENGTH_LONG
      ).show()
    }
  }


  override fun goToTopUp(user: User) {
    val topUpFragment = CreditTopUpFragment.newInstance(user)
    // The fragment is tagged with its class name and pushed on the back stack, so Back returns to
    // the overview. commitAllowingStateLoss still commits after the activity has saved its state,
    // but the change can be lost if the state is restored.
    mContext.supportFragmentManager.beginTransaction()
        .replace(
            R.id.fragments_container,
            topUpFragment,
            topUpFragment.javaClass.name
        )
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  override fun goToSettings() {
    val topUpFragment = SettingsFragment()
    mContext.supportFragmentManager.beginTransaction()
        .replace(
            R.id.fragments_container,
            topUpFragment,
            topUpFragment.javaClass.name
        )
        .addToBackStack(null)
        .commitAllowingStateLoss()
  }

  companion object {
    val REQUEST_CODE_REDEEM = 101
  }
}

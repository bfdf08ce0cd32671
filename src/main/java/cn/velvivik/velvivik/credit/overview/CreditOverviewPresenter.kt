/*
 * Drives the credit overview screen. loadUserCredits fetches the user, shows the credits and
 * caches the user in mUser, which the redeem, top-up and WeChat binding paths then read. Redeem
 * opens the redeem screen directly when the cached user has a WeChat open id; otherwise it starts
 * WeChat login, whose code returns through onWeChatLoginFinished and is bound to that user. Logout
 * clears the stored tokens and goes to login whether the call succeeds or fails.
 */
package cn.velvivik.velvivik.credit.overview

import cn.velvivik.velvivik.credit.domain.BindWeChatId
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe

import com.orhanobut.logger.Logger

import javax.inject.Inject

class CreditOverviewPresenter @Inject constructor()
  : CreditOverviewContract.Presenter {

  @Inject
  lateinit var mView: CreditOverviewContract.View
  @Inject
  lateinit var mNavigator: CreditOverviewContract.Navigator

  @Inject
  lateinit var mGetMe: GetMe
  @Inject
  lateinit var mBindWeChatId: BindWeChatId
  @Inject
  lateinit var logoutUser: LogoutUser
  @Inject
  lateinit var credentialRepository: CredentialRepository

  /**
   * Null until loadUserCredits succeeds. While it is null, top-up does nothing and redeem treats
   * the user as unbound.
   */
  var mUser: User? = null
  private var weChatCode: String? = null

  private fun bindWeChatCode() {
    val code = weChatCode
    if (code != null) {
      // mUser!! throws if a WeChat code arrives before the user has loaded.
      mBindWeChatId.execute(BindWeChatId.Request(mUser!!.userId, code))
          .subscribe({ user ->
            Logger.d(user)
            // Redeem opens only if binding produced an open id. On error, the code is kept instead
            // of cleared.
            if (user.wechatOpenId != null) {
              mNavigator.goToRedeem()
            }
            weChatCode = null
          }, { it.printStackTrace() })
    }
  }

  override fun loadUserCredits() {
    mGetMe.execute(Unit).subscribe({ user ->
      mView.updateCreditsTotal(user.credits)
      mUser = user
    }, { it.printStackTrace() })
  }

  override fun logout() {
    logoutUser.execute(LogoutUser.RequestValues(
        credentialRepository.userId,
        credentialRepository.deviceToken)
    ).finallyDo {
      credentialRepository.flushTokens()
      credentialRepository.removeDeviceToken()
      mNavigator.goToLoginScreen()
    }
        .subscribe({ }, { it.printStackTrace() })
  }

  override fun onRedeemClicked() {
    if (mUser?.wechatOpenId != null) {
      mNavigator.goToRedeem()
    } else {
      mNavigator.goToLoginWeChat()
    }
  }

  override fun onTopUpClicked() { mUser?.let { mNavigator.goToTopUp(it) } }

  override fun onWeChatLoginFinished(wechatCode: String) {
    weChatCode = wechatCode
    bindWeChatCode()
  }

  override fun openSettings() { mNavigator.goToSettings() }
}

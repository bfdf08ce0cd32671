/*
 * Shows the payment screen for one top-up and hands a server-issued payment request to the WeChat
 * SDK. onActivityCreated reads the arguments that newInstance packed, then builds the Dagger
 * subcomponent, which injects the presenter. The presenter receives the user and item ids, and the
 * binding exposes the price and the presenter to the layout. When a click yields payment
 * parameters, openWeChatPayment builds a PayReq and, if WeChat accepts it, pops two back-stack
 * entries.
 */
package cn.velvivik.velvivik.credit.payment

import android.databinding.DataBindingUtil
import android.databinding.ObservableFloat
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.PaymentParams
import cn.velvivik.velvivik.data.model.TopUp
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.databinding.FragmentCreditsPaymentBinding
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import javax.inject.Inject

class CreditPaymentFragment : Fragment(), CreditPaymentContract.View {

    private lateinit var user: User
    private lateinit var topUp: TopUp

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires the parcelables that newInstance stores under these keys, and they must be read
        // before injectDependencies uses topUp and user.
        topUp = arguments.getParcelable(CreditPaymentFragment.PARAM_TOP_UP_ITEM)
        user = arguments.getParcelable(CreditPaymentFragment.PARAM_USER)

        setHasOptionsMenu(true)
        // onCreateView has already set mBinding at this point, which injectDependencies writes to.
        injectDependencies()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any selected item, including the up arrow enabled in onViewCreated, pops this fragment
        // off the back stack.
        fragmentManager.popBackStack()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_credits_payment, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar in this fragment's layout becomes the host's action bar, so the host must be
        // an AppCompatActivity.
        val toolbar = getView()!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionbar = (activity as AppCompatActivity).supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            actionbar.setDisplayShowTitleEnabled(false)
            val toolbarTitle = getView()!!.findViewById<AppCompatTextView>(R.id.toolbar_title)
            toolbarTitle?.text = getString(R.string.creditsPayment_toolbarTitle)
        }
    }

    private fun injectDependencies() {
        val component = (activity.application as VelviVikApp).component()

        component
                .plus(CreditPaymentContract.Module(activity as BaseActivity<*>, this))
                .inject(this)

        // A missing price is shown as 0, and a missing item id is passed to start as an empty
        // string.
        mBinding.amount = ObservableFloat(topUp.price ?: 0f)
        mBinding.presenter = mPresenter

        mPresenter.start(user.userId, topUp.itemId ?: "")
    }

    override fun openWeChatPayment(paymentInfo: PaymentParams) {
        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        mBinding.progressBar.visibility = View.VISIBLE

        // Without WeChat installed, no request is sent and only a toast is shown.
        if (wxApi.isWXAppInstalled) {
            // Copies the payment parameters field by field into the SDK request, with pkg going to
            // packageValue.
            val request = PayReq().apply {
                appId = paymentInfo.appid
                partnerId = paymentInfo.partnerid
                prepayId = paymentInfo.prepayid
                packageValue = paymentInfo.pkg
                nonceStr = paymentInfo.noncestr
                timeStamp = paymentInfo.timestamp
                sign = paymentInfo.sign
            }

            Log.d("TEST"," REQUEST: "+ Gson().toJson(request) )

            // A true result means WeChat took the hand-off, not that the payment succeeded.
            if (wxApi.sendReq(request)) {
                // closing current fragment and the previous one
                fragmentManager.popBackStack()
                fragmentManager.popBackStack()
            } else {
                Toast.makeText(context, R.string.creditsPayment_weChatPayFail, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, R.string.login_error_wechat_not_installed, Toast.LENGTH_LONG).show()
        }

        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Filled by inject in injectDependencies, and the module binds it to CreditPaymentPresenter.
     */
    @Inject lateinit var mPresenter: CreditPaymentContract.Presenter
    private lateinit var mBinding: FragmentCreditsPaymentBinding

    companion object {

        val PARAM_USER = "PARAM_USER"
        val PARAM_TOP_UP_ITEM = "PARAM_TOP_UP_ITEM"

        /**
         * Packs the user and top-up so that onActivityCreated can read them back under these keys.
         */
        fun newInstance(user: User, topUp: TopUp): CreditPaymentFragment {
            val args = Bundle().apply {
                putParcelable(PARAM_USER, user)
                putParcelable(PARAM_TOP_UP_ITEM, topUp)
            }

            return CreditPaymentFragment().apply { arguments = args }
        }
    }
}

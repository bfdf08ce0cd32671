/*
 * Runs the credit redemption screen. It builds a per-screen Dagger subcomponent and injects the
 * view model and presenter. It binds both into the data-bound layout and implements the view
 * callbacks the presenter uses to go back and show error dialogs. The presenter's start is called
 * during injection, before the layout is set. That works because start writes into the view model,
 * which the binding then observes.
 */
package cn.velvivik.velvivik.credit.redeem

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.ActionBar
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.TextView
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.databinding.ActivityRedeemCreditBinding
import javax.inject.Inject

class RedeemCreditActivity : AppCompatActivity(), RedeemCreditContract.View {

    @Inject lateinit var mViewModel: RedeemCreditViewModel
    @Inject lateinit var mPresenter: RedeemCreditContract.Presenter

    private lateinit var mBinding: ActivityRedeemCreditBinding

    private fun injectDependencies() {
        (application as VelviVikApp).component()
                .plus(RedeemCreditContract.Module(this))
                .inject(this)
        // This must run after inject so the presenter's lateinit fields are set. It needs no
        // views, because loaded credits go into the view model.
        mPresenter.start()
    }

    private fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView, homeAsUpEnabled: Boolean, title: String) {
        setSupportActionBar(toolbar)
        var actionBar: ActionBar?
        actionBar = supportActionBar
        // The title is placed in the custom toolbar_title view and the built-in title is hidden.
        // All of this is skipped when no support action bar is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            actionBar.setDisplayShowTitleEnabled(false)
            toolbarTitle.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_credit)
        mBinding.viewModel = mViewModel
        mBinding.presenter = mPresenter

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        val toolbarTitle = findViewById(R.id.toolbar_title) as AppCompatTextView

        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.redeem_toolbarTitle))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every selected item returns true, so items other than home are also reported as handled.
        when (item!!.itemId) {
            android.R.id.home -> goBack()
        }
        return true
    }

    override fun goBack() {
        finish()
    }

    override fun showEmptyInputError() {
        AlertDialog.Builder(this).setMessage(R.string.redeem_emptyInput)
                .setPositiveButton(R.string.ok_capital) { dialog, _ -> dialog.dismiss()}
                .show()
    }

    /**
     * The amount is parsed as a float for the formatted message. By this point the presenter has
     * already parsed it with toInt, so the text is numeric.
     */
    override fun showNotEnoughMoneyError() {
        AlertDialog.Builder(this)
                .setMessage(String.format(getString(R.string.redeem_notEnoughMoney), mViewModel.redeemAmount.get().toFloat()))
                .setPositiveButton(R.string.ok_capital) { dialog, _ -> dialog.dismiss()}
                .show()
    }
}

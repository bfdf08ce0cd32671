/*
 * Shows the user's credit total and forwards menu, lifecycle and intent events to the presenter,
 * which answers through updateCreditsTotal. onActivityCreated injects the presenter via the app
 * component and a module built from this fragment, then loads credits and binds the presenter to
 * the layout. Credits reload after every activity result and three seconds after each resume.
 */
package cn.velvivik.velvivik.credit.overview

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.databinding.FragmentCreditsOverviewBinding

import com.orhanobut.logger.Logger

import javax.inject.Inject

class CreditOverviewFragment : Fragment(), CreditOverviewContract.View {

    @Inject
    lateinit var mPresenter: CreditOverviewContract.Presenter

    private lateinit var mBinding: FragmentCreditsOverviewBinding

    private val mHandler = Handler()

    /**
     * The lambda reads mPresenter only when it runs, so creating it before injection is fine as
     * long as it runs after onActivityCreated.
     */
    private val mReloadCredits = Runnable { mPresenter.loadUserCredits() }

    companion object {
        fun newInstance(user: User): CreditOverviewFragment {
            val bundle = Bundle()
            bundle.putParcelable("USER_KEY", user)
            val creditOverviewFragment = CreditOverviewFragment()
            creditOverviewFragment.arguments = bundle
            return creditOverviewFragment
        }
    }

    /**
     * Needs an attached activity and a VelviVikApp application. It must run before mPresenter is
     * read.
     */
    private fun injectDependencies() {
        activity.application
                .let { it as VelviVikApp }
                .component().plus(CreditOverviewContract.Module(activity as BaseActivity<*>, this))
                .inject(this)
    }

    /**
     * The action bar's own title is hidden and the text goes to toolbarTitle instead; if
     * supportActionBar is null, nothing is set, not even the title.
     */
    private fun setupToolbar(toolbar: Toolbar, toolbarTitle: TextView, homeAsUpEnabled: Boolean, title: String) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(homeAsUpEnabled)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayShowTitleEnabled(false)
            toolbarTitle.text = title
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection must come before any presenter call, and mBinding from onCreateView must exist
        // before the presenter is assigned to it.
        injectDependencies()
        mPresenter.loadUserCredits()
        mBinding.presenter = mPresenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads credits after any returning activity, whatever the request or result code.
        mPresenter.loadUserCredits()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first keeps items from earlier inflates from piling up; the notifications item
        // is then hidden.
        menu?.clear()
        inflater?.inflate(R.menu.menu_my_profile, menu)
        menu?.findItem(R.id.menu_item_notifications)?.isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_credits_overview, container, false)
        return mBinding.root
    }

    /**
     * Not a Fragment override, so it runs only when a caller forwards the intent; it does nothing
     * without a WECHAT_CODE extra.
     */
    fun onNewIntent(intent: Intent) {
        val weChatCode = intent.getStringExtra("WECHAT_CODE")
        weChatCode?.run {
            Logger.d("WeChat code: $this")
            mPresenter.onWeChatLoginFinished(weChatCode)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item is force-unwrapped, and every id, matched or not, is reported as handled.
        when (item!!.itemId) {
            android.R.id.home -> fragmentManager.popBackStack()
            R.id.menu_item_settings -> mPresenter.openSettings()
            R.id.menu_item_logout -> mPresenter.logout()
        }
        return true
    }

    // Reload the credits once more after a short delay
    override fun onResume() {
        super.onResume()
        mHandler.postDelayed(mReloadCredits, 3000)
    }

    /**
     * Removing the pending runnable stops a delayed reload from firing while paused.
     */
    override fun onPause() {
        mHandler.removeCallbacks(mReloadCredits)
        super.onPause()
    }

    override fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is already the root returned by onCreateView here, so the forced unwraps hold.
        val toolbar = this.view!!.findViewById(R.id.toolbar) as Toolbar
        val toolbarTitle = this.view!!.findViewById(R.id.toolbar_title) as AppCompatTextView
        val title = getString(R.string.credits_toolbar_title)
        setupToolbar(toolbar, toolbarTitle, true, title)
    }

    override fun updateCreditsTotal(credits: Int) {
        mBinding.totalCredits = credits
    }

}

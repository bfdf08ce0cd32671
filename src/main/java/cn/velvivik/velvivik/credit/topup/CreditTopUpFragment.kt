/*
 * Shows the credit top-up screen for one user. newInstance stores the user in the arguments,
 * onCreateView inflates the data-binding layout, onViewCreated installs the toolbar, and
 * onActivityCreated reads the user and wires everything together through injectDependencies. That
 * wiring relies on lifecycle order: mBinding is set in onCreateView and user in onActivityCreated,
 * and both happen before the injection step uses them.
 */
package cn.velvivik.velvivik.credit.topup

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.credit.topup.model.ViewModel
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.databinding.FragmentCreditsTopupBinding

import javax.inject.Inject

class CreditTopUpFragment : Fragment(), CreditTopUpContract.View {

    private lateinit var mBinding: FragmentCreditsTopupBinding

    @Inject lateinit var mPresenter: CreditTopUpContract.Presenter
    @Inject lateinit var mViewModel: ViewModel

    private lateinit var user: User

    private fun injectDependencies() {
        (activity.application as VelviVikApp).component()
                .plus(CreditTopUpContract.Module(activity as BaseActivity<*>, this))
                .inject(this)

        // Starts loading top-up items into the view model. mViewModel is the same fragment-scoped
        // instance that the presenter fills.
        mPresenter.onStart()

        // The presenter reads this user when an item is selected, so it must be set before any
        // tap.
        mViewModel.user = user

        mBinding.viewModel = mViewModel
        mBinding.presenter = mPresenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This key must match the one written in newInstance.
        user = arguments.getParcelable<User>("USER_KEY")

        setHasOptionsMenu(true)
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_credits_topup, container, false)
        return mBinding.root
    }

    /**
     * Every menu item, including the up arrow, pops the back stack.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        fragmentManager.popBackStack()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = getView().findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            it.setDisplayShowTitleEnabled(false)
            // The title is set only when the layout has a toolbar_title view.
            getView().findViewById<AppCompatTextView?>(R.id.toolbar_title)?.text = getString(R.string.creditsTopUp_toolbarTitle)
        }

    }

    companion object {
        fun newInstance(user: User): CreditTopUpFragment {
            val bundle = Bundle()
            bundle.putParcelable("USER_KEY", user)

            val fragment = CreditTopUpFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}

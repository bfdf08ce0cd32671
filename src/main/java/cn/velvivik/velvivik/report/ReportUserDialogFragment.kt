/*
 * Shows a report dialog whose reported object is a user, and sends the report through a presenter.
 * newInstance stores the report item and user in the fragment arguments, and doGettingArguments
 * reads them back for addReportedObjectView to render as a UserInfoView. inject must fill
 * createReport before createPresenter builds the ReportPresenter. A submit click forwards the
 * item's fields to presenter.report.
 */
package cn.velvivik.velvivik.report

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.ReportedItem
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.report.domain.usecase.CreateReport

import javax.inject.Inject

class ReportUserDialogFragment : ReportDialogFragment(), ReportDialogFragment.OnDialogButtonClickedListener {
    companion object {
        /**
         * Both values are stored as Parcelables under the base class keys, so they are kept in the
         * fragment arguments when the fragment is recreated.
         */
        fun newInstance(reportedItem: ReportedItem, reportedUser: User): ReportUserDialogFragment {
            val reportUserDialog = ReportUserDialogFragment()

            val args: Bundle = Bundle()
            args.putParcelable(ReportDialogFragment.REPORT_ITEM, reportedItem)
            args.putParcelable(ReportDialogFragment.REPORTED_USER, reportedUser)
            reportUserDialog.arguments = args

            return reportUserDialog
        }
    }

    /**
     * Assigned by createPresenter rather than injected; onDestroy reads it, so createPresenter
     * must have run first.
     */
    lateinit var presenter: ReportPresenter
    @Inject lateinit var createReport: CreateReport

    private lateinit var reportedUser: User

    override fun addReportedObjectView() {
        val userInfoView = UserInfoView(context)
        userInfoView.bindView(reportedUser)

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lnlReportedObjectContainer.addView(userInfoView, layoutParams)
    }

    override fun createPresenter() {
        // Passes this fragment as the view side, so presenter callbacks such as
        // showReportErrorMessage come back here.
        presenter = ReportPresenter(this, createReport)
    }

    override fun disconnect() {

    }

    override fun doGettingArguments() {
        // Without arguments neither lateinit field can be set, so fail at once rather than later
        // in addReportedObjectView.
        if (arguments == null) throw IllegalArgumentException("Please put report item")

        reportItem = arguments.getParcelable(REPORT_ITEM)
        reportedUser = arguments.getParcelable(REPORTED_USER)
    }

    override fun inject() {
        VelviVikApp.get(context).component().inject(this)
    }

    override fun isFinishing(): Boolean {
        return false
    }

    override fun onDestroy() {
        presenter.unsubscribe()
        super.onDestroy()
    }

    override fun onCancelButtonClicked() {

    }

    override fun onSubmitButtonClicked() {
        // The reporter, target, target type and reason all come from reportItem; reportedUser is
        // used only for display.
        val reporterId: String = reportItem.userId
        val reportedId: String = reportItem.reportedId
        val reportedIdType: String = reportItem.reportedIdType
        val reason: String = reportItem.reason

        presenter.report(reporterId, reportedId, reportedIdType, reason)
    }

    override fun setDialogButtonClickedListener() {
        super.setDialogButtonClickedListener(this)
    }

    override fun setDialogTitle() {
        tvDialogTitle.text = getString(R.string.report_user)
    }

    // The presenter is created in createPresenter(), so the contract setter ignores its argument
    override fun setPresenter(presenter: ReportContract.Presenter) {

    }

    override fun showReportErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/*
 * Dialog for reporting a piece of advice: it fills the generic report dialog's hooks with an
 * advice preview, an advice-specific title and a submit action. newInstance packs the report item
 * and the advice into the arguments, and doGettingArguments reads them back. The submit button
 * forwards the report item's fields to a ReportPresenter built around the injected CreateReport.
 * inject must run before createPresenter, and doGettingArguments before addReportedObjectView,
 * because each reads a lateinit field that the earlier one sets.
 */
package cn.velvivik.velvivik.report

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.Advice
import cn.velvivik.velvivik.data.model.ReportedItem
import cn.velvivik.velvivik.report.domain.usecase.CreateReport

import javax.inject.Inject

class ReportAdviceDialogFragment : ReportDialogFragment(), ReportDialogFragment.OnDialogButtonClickedListener {
    @Inject
    lateinit var createReport: CreateReport

    private lateinit var reportedAdvice: Advice

    lateinit var presenter: ReportPresenter

    override fun inject() {
        VelviVikApp.get(context).component().inject(this);
    }

    override fun createPresenter() {
        presenter = ReportPresenter(this, createReport)
    }

    override fun disconnect() {

    }

    override fun isFinishing(): Boolean {
        return false
    }

    /**
     * Unsubscribes before the base teardown; this needs createPresenter to have run, since
     * presenter is lateinit.
     */
    override fun onDestroy() {
        presenter.unsubscribe()
        super.onDestroy()
    }

    override fun onCancelButtonClicked() {

    }

    override fun onSubmitButtonClicked() {
        // Passes the four fields of the report item read in doGettingArguments.
        presenter.report(reportItem.userId, reportItem.reportedId, reportItem.reportedIdType, reportItem.reason)
    }

    override fun setPresenter(presenter: ReportContract.Presenter) {

    }

    override fun doGettingArguments() {
        val arguments = arguments
        if(arguments != null) {
            reportItem = arguments.getParcelable(REPORT_ITEM)
            reportedAdvice = arguments.getParcelable(REPORTED_ADVICE)
        } else {
            // Missing arguments fail at once; newInstance always sets a bundle.
            throw IllegalArgumentException("Please put report item")
        }
    }

    override fun addReportedObjectView() {
        val adviceInfoView = AdviceInfoView(context)
        adviceInfoView.bindView(reportedAdvice)

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Both dimensions wrap content, so the preview takes only the space its own layout needs.
        lnlReportedObjectContainer.addView(adviceInfoView, layoutParams)
    }

    override fun setDialogTitle() {
        tvDialogTitle.text = getString(R.string.report_advice)
    }

    override fun setDialogButtonClickedListener() {
        setDialogButtonClickedListener(this)
    }

    override fun showReportErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance(reportedItem: ReportedItem, reportedAdvice: Advice): ReportAdviceDialogFragment {
            val dialogFragment = ReportAdviceDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(ReportDialogFragment.REPORT_ITEM, reportedItem)
            bundle.putParcelable(ReportDialogFragment.REPORTED_ADVICE, reportedAdvice)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}

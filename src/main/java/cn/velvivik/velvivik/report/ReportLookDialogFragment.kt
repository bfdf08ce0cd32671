/*
 * Report dialog for a look. It is its own button listener and builds a ReportPresenter over the
 * injected CreateReport. newInstance puts the ReportedItem and the Look into the arguments, and
 * doGettingArguments reads them back. The look is drawn by a LookInfoView in the base class's
 * container. Submit passes reportItem's fields to the presenter, and onDestroy unsubscribes it.
 */
package cn.velvivik.velvivik.report

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.Look
import cn.velvivik.velvivik.data.model.ReportedItem
import cn.velvivik.velvivik.report.domain.usecase.CreateReport

import javax.inject.Inject

/**
 * Report dialog for one look; it handles its own submit and cancel buttons.
 */
class ReportLookDialogFragment : ReportDialogFragment(), ReportDialogFragment.OnDialogButtonClickedListener {
    @Inject
    lateinit var createReport: CreateReport

    private lateinit var reportedLook: Look

    lateinit var presenter: ReportPresenter

    override fun inject() {
        // Must run before createPresenter, since createReport is lateinit and is handed to the
        // presenter.
        VelviVikApp.get(context).component().inject(this)
    }

    override fun createPresenter() {
        presenter = ReportPresenter(this, createReport)
    }

    override fun disconnect() {

    }

    /**
     * Always false for this dialog.
     */
    override fun isFinishing(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Unsubscribing cancels a report still in flight when the fragment is destroyed.
        presenter.unsubscribe()
        super.onDestroy()
    }

    /**
     * No extra work; the base class dismisses right after this call.
     */
    override fun onCancelButtonClicked() {

    }

    override fun onSubmitButtonClicked() {
        // The reason sent is the one onSubmitClicked has just written into reportItem.
        presenter.report(reportItem.userId, reportItem.reportedId, reportItem.reportedIdType, reportItem.reason)
    }

    override fun setPresenter(presenter: ReportContract.Presenter) {

    }

    override fun doGettingArguments() {
        // Missing arguments throw here; a missing REPORT_ITEM or REPORTED_LOOK fails at its !!.
        val arguments = arguments ?: throw IllegalArgumentException("Please put report item")
        reportItem = arguments.getParcelable(REPORT_ITEM)!!
        reportedLook = arguments.getParcelable(REPORTED_LOOK)!!
    }

    override fun addReportedObjectView() {
        // context!! needs the fragment to be attached; this runs from onCreateView.
        val lookInfoView = LookInfoView(context!!)
        lookInfoView.bindView(reportedLook)

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lnlReportedObjectContainer.addView(lookInfoView, layoutParams)
    }

    override fun setDialogTitle() {
        tvDialogTitle.text = getString(R.string.label_report_look)
    }

    override fun setDialogButtonClickedListener() {
        setDialogButtonClickedListener(this)
    }

    override fun showReportErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Both objects go into the arguments bundle, which the fragment keeps when it is
         * recreated.
         */
        fun newInstance(reportedItem: ReportedItem, reportedLook: Look): ReportLookDialogFragment {
            val dialogFragment = ReportLookDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(ReportDialogFragment.REPORT_ITEM, reportedItem)
            bundle.putParcelable(ReportDialogFragment.REPORTED_LOOK, reportedLook)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}

/*
 * onCreate calls inject, createPresenter and doGettingArguments, in that order. onCreateView then
 * inflates and binds the layout and calls setDialogTitle, addReportedObjectView and
 * setDialogButtonClickedListener. It also ticks the box matching the reason already in reportItem.
 * Submit writes the chosen reason into reportItem and tells the listener. Cancel tells the
 * listener, then dismisses. The listener may be absent.
 */
package cn.velvivik.velvivik.report

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.ReportedItem
import cn.velvivik.velvivik.widget.text.VelvivikTextView

/**
 * The report dialog shared by looks, advices and users: a title, the reported object's row, the
 * reason check boxes and the cancel/submit buttons. Subclasses read their arguments, show the
 * reported object and send reportItem when submit is clicked.
 */
abstract class ReportDialogFragment : DialogFragment(), ReportContract.View {

    /**
     * Callbacks for the two buttons. With no listener set, submit only updates the reason and
     * cancel only dismisses.
     */
    interface OnDialogButtonClickedListener {
        fun onCancelButtonClicked()
        fun onSubmitButtonClicked()
    }

    /**
     * Argument keys: REPORT_ITEM holds the ReportedItem, and each REPORTED_ key holds the object
     * one subclass shows.
     */
    companion object {
        const val REPORT_ITEM = "REPORT_ITEM"
        const val REPORTED_ADVICE = "REPORTED_ADVICE"
        const val REPORTED_LOOK = "REPORTED_LOOK"
        const val REPORTED_USER = "REPORTED_USER"
    }

    @BindView(R.id.tv_dialog_title) lateinit var tvDialogTitle: VelvivikTextView
    @BindView(R.id.lnl_reported_object_container) lateinit var lnlReportedObjectContainer: LinearLayout
    @BindView(R.id.cb_spam) lateinit var cbSpam: CheckBox
    @BindView(R.id.cb_abusive_or_harmful) lateinit var cbAbusive: CheckBox
    @BindView(R.id.cb_other) lateinit var cbOther: CheckBox
    @BindView(R.id.tv_cancel) lateinit var tvCancel: VelvivikTextView
    @BindView(R.id.tv_submit) lateinit var tvSubmit: VelvivikTextView

    /**
     * Set by doGettingArguments during onCreate and read by onCreateView, so it must exist before
     * the view is built. onSubmitClicked overwrites its reason.
     */
    lateinit var reportItem: ReportedItem

    private var dialogButtonClickedListener: OnDialogButtonClickedListener? = null
    private var unbinder: Unbinder? = null

    /** Injects the subclass; runs first, as createPresenter reads what it fills. */
    abstract fun inject()

    /**
     * Runs after inject and before the arguments are read, so it can use injected fields but not
     * reportItem.
     */
    abstract fun createPresenter()

    /** Reads reportItem and the reported object from the arguments. */
    abstract fun doGettingArguments()

    /**
     * Called after binding, so lnlReportedObjectContainer is ready to take the view.
     */
    abstract fun addReportedObjectView()

    abstract fun setDialogTitle()

    /**
     * This no-argument hook lets a subclass choose the listener; ReportLookDialogFragment passes
     * itself to the setter below.
     */
    abstract fun setDialogButtonClickedListener()

    fun setDialogButtonClickedListener(listener: OnDialogButtonClickedListener) {
        dialogButtonClickedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, since the layout carries its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        inject()
        createPresenter()
        doGettingArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_report, container, false)
        unbinder = ButterKnife.bind(this, view)
        setDialogTitle()
        addReportedObjectView()
        setDialogButtonClickedListener()
        // The box matching the stored reason is ticked and the other two cleared. A null or
        // unknown reason leaves all three unticked.
        checkReason(reportItem.reason)
        return view
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the view references are dropped when the view
        // goes.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    @OnClick(R.id.tv_cancel)
    fun onCancelClicked() {
        dialogButtonClickedListener?.onCancelButtonClicked()
        // The listener runs before the dismiss, while the dialog is still showing.
        dismiss()
    }

    /**
     * The checked box gives the reason sent; the dialog closes once the report is filed.
     */
    @OnClick(R.id.tv_submit)
    fun onSubmitClicked() {
        // Abusive is tested first, then other, and spam is the fallback. With spam and other both
        // ticked the reason is other, and with no box ticked it is spam.
        reportItem.reason = when {
            cbAbusive.isChecked -> ReportedItem.REPORTED_REASON_ABUSIVE
            cbOther.isChecked -> ReportedItem.REPORTED_REASON_OTHER
            else -> ReportedItem.REPORTED_REASON_SPAM
        }
        // Submit does not dismiss; the dialog stays until dismissDialog is called.
        dialogButtonClickedListener?.onSubmitButtonClicked()
    }

    override fun dismissDialog() {
        // Allowing state loss lets the dismiss go through even if it arrives after the fragment's
        // state is saved.
        dismissAllowingStateLoss()
    }

    private fun checkReason(reason: String?) {
        cbSpam.isChecked = reason == ReportedItem.REPORTED_REASON_SPAM
        cbAbusive.isChecked = reason == ReportedItem.REPORTED_REASON_ABUSIVE
        cbOther.isChecked = reason == ReportedItem.REPORTED_REASON_OTHER
    }
}

/*
 * Pairs the report dialog's view with its presenter, which files a report from four string fields.
 */
package cn.velvivik.velvivik.report

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView

class ReportContract {
    interface View: BaseView<Presenter> {
        fun showReportErrorMessage(message: String)
        fun dismissDialog()
    }

    interface Presenter: BasePresenter {
        fun report(userId: String, reportedId: String, reportedIdType: String, reason: String)
    }
}

/*
 * report turns four strings into a CreateReport request. It maps the answer onto view: success
 * with no errors dismisses the dialog, and any error message is shown in the view. unsubscribe
 * cancels the use case's pending work.
 */
package cn.velvivik.velvivik.report

import cn.velvivik.velvivik.data.network.SubscriberContextAware
import cn.velvivik.velvivik.report.domain.usecase.CreateReport

/**
 * Sends one report through CreateReport; the dialog closes when the report is filed and stays
 * open with a message when it is not.
 */
class ReportPresenter(var view: ReportContract.View,
                      var createReport: CreateReport) : ReportContract.Presenter {
    override fun subscribe() {
        // No op
    }

    override fun unsubscribe() {
        createReport.unsubscribe()
    }

    override fun report(userId: String, reportedId: String, reportedIdType: String, reason: String) {
        createReport.execute(CreateReport.RequestValues(userId, reportedId, reportedIdType, reason),
                object : SubscriberContextAware<CreateReport.ResponseValues>(view) {
                    override fun onSuccess(responseValues: CreateReport.ResponseValues) {
                        val errors = responseValues.errors
                        // A response carrying errors counts as rejected, and only the first
                        // error's message is shown, or an empty string if that message is null. A
                        // null or empty list means the report was filed.
                        if (errors != null && errors.isNotEmpty()) {
                            view.showReportErrorMessage(errors[0].message ?: "")
                        } else {
                            view.dismissDialog()
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        // When the throwable has no message, its toString is shown instead.
                        view.showReportErrorMessage(t.message ?: t.toString())
                    }
                })
    }
}

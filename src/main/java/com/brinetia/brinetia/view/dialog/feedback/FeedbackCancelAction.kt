/*
 * Invoked with no arguments, submits feedback of the stored report type and source with null text
 * and a false final flag, then asks the owner to dismiss the feedback dialog.
 */
package com.brinetia.brinetia.view.dialog.feedback

import com.brinetia.brinetia.view.dialog.feedback.FeedbackClickListener

internal class FeedbackCancelAction(
    private val reportType: Int,
    private val owner: FeedbackClickListener,
    private val feedbackSource: String
) : () -> Unit {
    override fun invoke() {
        owner.feedbackDialog.submitFeedback(reportType, null, null, feedbackSource, false)
        owner.dismissFeedback()
    }
}

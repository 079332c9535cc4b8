/*
 * Invoked with the user's entered text, submits that text for the stored report type and source
 * with a true final flag, then dismisses the owner's feedback dialog; unlike the cancel action,
 * the text is passed and the flag is true.
 */
package com.brinetia.brinetia.view.dialog.feedback

import com.brinetia.brinetia.view.dialog.feedback.FeedbackClickListener

internal class FeedbackSubmitAction(
    private val reportType: Int,
    private val owner: FeedbackClickListener,
    private val feedbackSource: String
) : (String) -> Unit {
    override fun invoke(feedbackText: String) {
        owner.feedbackDialog.submitFeedback(reportType, null, feedbackText, feedbackSource, true)
        owner.dismissFeedback()
    }
}

/*
 * Handles the server reply to a user report. Both outcomes stop the owner's loading state and
 * re-enable its report button. On success, a short toast shows the report message with the user's
 * name filled in. On failure, the default error dialog opens with the server's error domain,
 * message and code.
 */
package unnamed

import android.widget.Toast

import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.util.strings.getBasicPlaceholders
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class ReportUserCallback(@JvmField val owner: ReportUserController) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        owner.stopLoading()
        owner.reportButton?.setPressEnabled(true)
        Toast.makeText(
            owner.context,
            getBasicPlaceholders(owner.context.getString(R.string.user_reported), owner.userName),
            Toast.LENGTH_SHORT
        ).show()
        // The analytics event is logged only when a listener exists, and that listener is then
        // told the report completed.
        if (owner.listener != null) {
            Analytics.logEvent("REPORT_TO_BLOCK", owner.context)
            owner.listener?.onReportCompleted(true)
        }
    }

    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        owner.stopLoading()
        owner.reportButton?.setPressEnabled(true)
        ErrorDialog.Factory.createDefault(owner.context, errorDomain, errorMessage, code)
    }
}

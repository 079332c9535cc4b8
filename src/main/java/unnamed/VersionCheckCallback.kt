/*
 * Handles the server's version-check reply. onSuccess reads "ver" from the response and asks
 * UserViewModel.isUpdateRequired. When an update is needed and the activity is not finishing, it
 * builds and shows an update dialog, assigning show's result to the activity's currentDialog. A
 * missing "ver" throws JSONException, which is logged and sent to analytics, and no dialog
 * appears; onFailure only logs an analytics event.
 */
package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.json.JSONException

internal class VersionCheckCallback(private val activity: MainActivity) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        var updateNeeded = false
        try {
            val ver = response.serverResponse.getString("ver")
            updateNeeded = UserViewModel.isUpdateRequired(ver)
        } catch (e: JSONException) {
            Logger.error("Error checking current version - ${e.message}", null)
            Analytics.logEvent("GET_VERSION_FAIL")
        }
        // No dialog is shown once the activity is finishing.
        if (updateNeeded && !activity.isFinishing) {
            activity.currentDialog = MaterialStyledDialog.Builder(activity).apply {
                setStyle(Style.HEADER_WITH_GIF)
                setHeaderColor(R.color.dialogInfo)
                setPositiveColor(R.color.dialogInfo)
                setGif(R.drawable.anim_cloudsync_white)
                withDialogAnimation(true)
                setTitle(activity.getString(R.string.update_now))
                setDescription(activity.getString(R.string.update_content))
                setPositiveText(activity.getString(R.string.update))
                // Back presses and outside taps do not dismiss it; only a positive button is
                // offered.
                setCancelable(false)
                onPositive(UpdateClickListener(activity))
            }.show()
        }
    }

    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        Analytics.logEvent("CHECK_VERSION_FAIL")
    }
}

package unnamed

import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.json.JSONException

internal class VersionCheckCallback(private val activity: MainActivity) : ResponseCallback() {

    /**
     * A missing or malformed version is logged and treated as no update needed.
     */
    override fun onResponse(response: ApiResponse) {
        var updateNeeded = false
        try {
            val ver = response.json.getString("ver")
            updateNeeded = activity.userViewModel.isUpdateRequired(ver)
        } catch (e: JSONException) {
            Logger.error("Error checking current version - ${e.message}", null)
            AnalyticsLogger.logEventWithDefaults(action = "GET_VERSION_FAIL")
        }
        // Skips the dialog while the activity is finishing, since a dialog cannot attach to a
        // closing window.
        if (updateNeeded && !activity.isFinishing) {
            activity.versionDialog = com.github.javiersantos.materialstyleddialogs.d.b(activity).apply {
                a_10 = DialogStyle.HEADER_WITH_GIF
                e = ContextCompat.getColor(a_9, R.color.dialogInfo)
                b_7 = ContextCompat.getColor(a_9, R.color.dialogInfo)
                a_8 = R.drawable.anim_cloudsync_white
                b_6 = true
                a_7 = activity.getString(R.string.update_now)
                b_4 = activity.getString(R.string.update_content)
                c = activity.getString(R.string.update)
                c_4 = false
                a_4 = UpdateClickListener(activity)
            }.a()
        }
    }

    /**
     * Network errors only log an event; no dialog is shown.
     */
    override fun onError(code: Int, errorDomain: String, errorMessage: String) {
        AnalyticsLogger.logEventWithDefaults(action = "CHECK_VERSION_FAIL")
    }
}

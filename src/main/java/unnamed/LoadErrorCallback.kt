/*
 * Reacts to fetch results for a LoadActivity: empty content calls proceedAfterLoad, while an error
 * builds an ErrorDialog and then hands navigation to AppManager.
 */
package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.view.activity.signUp.LoadActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import java.util.ArrayList

class LoadErrorCallback(@JvmField val activity: LoadActivity) : GameFetchCallback(activity) {
	override fun onEmpty(contentItems: ArrayList<*>) {
		activity.proceedAfterLoad()
	}

	override fun onError(code: Int, type: String?, message: String?) {
		ErrorDialog.Factory.createDefault(activity, type, message, code)
		AppManager.goToAppropriateScreen(activity)
		// This is set right after navigation, because Android applies overridePendingTransition to
		// the transition just started.
		activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
	}
}

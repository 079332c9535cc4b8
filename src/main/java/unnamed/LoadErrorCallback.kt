package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.view.activity.signUp.LoadActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import java.util.ArrayList

class LoadErrorCallback(@JvmField val activity: LoadActivity) : LoadCallback(activity, false) {
	override fun onContentLoaded(contentItems: ArrayList<*>) {
		LoadActivity.proceedAfterLoad(activity)
	}

	/**
	 * The dialog is built before relaunching, so it gets this activity as its context.
	 */
	override fun onLoadError(code: Int, type: String?, message: String?) {
		ErrorDialog.Factory.createDefault(activity, type, message, code)
		AppState.relaunch(activity)
		// A pending transition only applies to the switch just started, so this stays after
		// relaunch.
		activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
	}
}

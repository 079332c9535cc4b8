/*
 * Opens LiveopsDialogActivity, with no transition animation, whenever non-null live-ops dialog
 * data arrives.
 */
package unnamed

import android.content.Intent
import com.brinetia.brinetia.api.model.liveops.DialogData
import androidx.lifecycle.Observer
import com.brinetia.brinetia.view.activity.liveops.LiveopsDialogActivity
import com.brinetia.brinetia.view.activity.user.MainActivity

class LiveopsEventObserver(
    @JvmField val activity: MainActivity
) : Observer<DialogData?> {

    override fun onChanged(dialogData: DialogData?) {
        if(dialogData != null) {
            // Clears the state before the activity starts, so the value is used only once; the
            // dialog data is not put in the intent.
            activity.liveopsDataViewModel.dialogState.setValue(null)

            // NEW_TASK is needed because the activity is started through the application context,
            // not through the activity.
            val intent = Intent(activity.applicationContext, LiveopsDialogActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.applicationContext.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

}

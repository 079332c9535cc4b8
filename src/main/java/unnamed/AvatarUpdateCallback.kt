/*
 * Handles the server's reply to an avatar change started from AvatarActivity. On success it opens
 * the local user's profile when the activity's toProfile flag is set and the tutorial is finished,
 * then finishes the activity with a slide-to-bottom exit. On failure it puts previousUrl back on
 * the stored local user, then calls postState(true) on the avatar button and shows a default error
 * dialog. Both handlers stop early once avatarButton.isWaiting is false.
 */
package unnamed

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class AvatarUpdateCallback(val activity: AvatarActivity, private val previousUrl: String) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(result: BrinetiaServerResponse) {
        if (!activity.avatarButton.isWaiting) {
            return
        }

        if (activity.toProfile && TutorialOverlay.isTutorialFinished()) {
            UserManager.getLocalUser()?.let { user ->
                Profile.Launcher.openProfile(activity, user.uid)
            }
        }

        activity.finish()
        activity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, code: Int) {
        // The server kept the old avatar, so the local user gets its URL back, and picking the
        // same avatar again sends it again.
        UserManager.getLocalUser()?.let { it.avatarUrl = previousUrl; UserManager.setLocalUser(it) }
        // The URL is restored before this check, so the stored user is rolled back even when the
        // button has stopped waiting.
        if (!activity.avatarButton.isWaiting) {
            return
        }
        activity.avatarButton.postState(true)
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, code)
    }
}

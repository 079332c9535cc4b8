/*
 * Handles the server reply to a follow request made from a user-list row. On failure it re-enables
 * the row's follow button and shows an error dialog. On success it logs analytics, updates
 * counters, marks the user as followed and refreshes the button.
 */
package unnamed

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User

class FollowCallback(private val holder: UserViewHolder, private val user: User) : BrinetiaHttpResponseHandler() {
    override fun onFailure(errorDomain: String, errorMessage: String, errorStatus: Int) {
        holder.followButton.setButtonEnabled(true)
        val context = holder.itemView.getContext()
        ErrorDialog.Factory.create(context, errorDomain, errorMessage, errorStatus, true)
    }

    override fun onSuccess(msg: BrinetiaServerResponse) {
        // Row position zero is logged as a contest follow, and any other position as a user-list
        // follow.
        Analytics.logEvent(if (holder.position == 0) "CONTEST_FOLLOW_SUCCESS" else "USER_LIST_FOLLOW_SUCCESS")
        val localUser = UserManager.getLocalUser()
        if (localUser != null) {
            // This runs only when a local user exists; with no local user the counter step is
            // skipped.
            localUser.nfg = localUser.nfg + 1
        }
        user.localFollowsUser = true
        FollowedUsers.add(user)
        // The holder may now show a different user. Its button is changed only when its uid
        // matches the followed user, so another row is not relabelled.
        if (user.uid == holder.user?.uid) {
            holder.followButton.setButtonEnabled(true)
            holder.showFollowingButton()
        }
    }
}

/*
 * Handles the server's reply to a promo code sent from a PromoCodeDialog. On success it copies the
 * credits of the returned user onto the stored local user and saves it. It then refreshes the
 * shown user data, closes the code input, and hands either the reply data or its message to the
 * listener. On failure it passes the error to the listener and closes the input.
 */
package unnamed

import android.app.Activity

import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.view.dialog.user.PromoCodeDialog
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

internal class UserUpdateCallback(private val dialog: PromoCodeDialog, callback: PromoCodeHandler) : BrinetiaHttpResponseHandler() {
    private val callback: PromoCodeListener = callback

    override fun onSuccess(result: BrinetiaServerResponse) {
        // Without a user object in the reply, the method returns early: nothing is saved, the
        // input stays open and the listener is not called.
        val user = JsonUtils.optJsonObject("user", result.data) ?: return
        val msg = JsonUtils.getStringOrEmpty(result.data, "msg")
        val invite: BaseUser = InviteInfo(user)
        // With no stored local user, the method also returns before dismissing the input or
        // notifying the listener.
        val appUser = UserManager.getLocalUser() ?: return
        appUser.credits = invite.credits
        UserManager.setLocalUser(appUser)
        val context = dialog.context
        // A finishing activity gets no refresh, and a context that is not an Activity refreshes
        // with a null context.
        if (context is Activity) {
            if (!context.isFinishing) {
                DisplayUtils.refreshUser(context, appUser, false)
            }
        } else {
            DisplayUtils.refreshUser(null, appUser, false)
        }
        dialog.inviteCodeInput.dismiss()
        val responseAvatarName = JsonUtils.getStringOrEmpty(result.data, "avatarName")
        // A non-empty avatarName sends the whole reply data to the listener; otherwise only the
        // msg text is sent, which may be empty.
        if (responseAvatarName.length > 0) {
            callback.onAvatarReceived(result.data)
        } else {
            callback.onMessage(msg)
        }
    }

    override fun onFailure(errDomain: String, errMessage: String, retrofitCode: Int) {
        callback.onError(retrofitCode, errDomain, errMessage)
        dialog.inviteCodeInput.dismiss()
    }
}

package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.common.util.json.JSONParser

/**
 * Answer to the settings screen's profile save (email and username). A response that arrives after
 * the save button stopped waiting is dropped. Success stores the returned user, restores the
 * button and tells which fields changed; an error object in the data shows the error instead.
 */
class ProfileSaveCallback(private val activity: SettingsActivity) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        if (!activity.saveButton.isWaiting()) return
        activity.saveButton.removeLoad(activity.hasChanges())
        ErrorDialog.Factory.createDefault(activity, errorDomain, errorMessage, errCode)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        if (!activity.saveButton.isWaiting()) return
        val oldUser = activity.localUser
        // Without a "user" object the button is restored and nothing is saved.
        val userObj = JSONParser.parseJSONObject(response.data, "user") ?: run {
            activity.saveButton.removeLoad(activity.hasChanges())
            return
        }
        val user = User(userObj)
        UserManager.setLocalUser(user)
        activity.localUser = user
        activity.saveButton.removeLoad(activity.hasChanges())

        val errObj = JSONParser.parseJSONObject(response.data, "error")
        if (errObj != null) {
            ErrorDialog.Factory.createDefault(
                activity,
                JSONParser.parseJSONString(errObj, "domain"),
                JSONParser.parseJSONString(errObj, "msg"),
                JSONParser.parseJSONInteger(errObj, "code")
            )
            return
        }

        // Same username: the email changed; same email: the username changed; else both.
        val sameName = user.username == oldUser.username
        val sameEmail = user.email == oldUser.email
        val title = activity.getString(
            if (sameName) R.string.email_updated else if (sameEmail) R.string.username_updated else R.string.both_updated
        )
        val msg = activity.getString(
            if (sameName) R.string.email_success else if (sameEmail) R.string.username_success else R.string.both_success
        )
        PredefinedDialogs.getSuccessDialog(activity)
            .setTitle(title)
            .setDescription(msg)
            .setPositiveText(activity.getString(R.string.swag_confirm))
            .show()
    }
}

/*
 * Handles the server reply for a social bonus request: a failure shows the default error dialog,
 * and a success stores the returned user profile and refreshes the social list.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.content.Context
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.JsonUtils
import unnamed.SocialBonusItems
import unnamed.UserProfile

class BonusSocialCallback(
    val adapter: BonusSocialAdapter,
    val context: Context
) : ApiCallback() {
    override fun onFailure(code: Int, errorDomain: String, errorMessage: String) {
        ErrorDialog.createDefault(context, errorDomain, errorMessage, code)
    }

    override fun onSuccess(response: ApiResponse) {
        // If the body has no user object, nothing is changed. The local user is replaced before
        // the item list is read again.
        val userJson = JsonUtils.getJsonObject("user", response.body) ?: return
        UserManager.setLocalUser(UserProfile(userJson))
        adapter.updateItems(
            SocialBonusItems.socialItems.toList().toMutableList()
        )
    }
}

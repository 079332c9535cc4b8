/*
 * Syncs install attribution (referral id, channel, campaign, link, type, group, extra) between an
 * analytics attribution map, Branch referral params and the locally stored user. sendAttribution
 * is the entry point: it sets the analytics user id, then syncAttribution posts the attribution
 * only when the map disagrees with the local user. On success the user is rebuilt from the
 * response, given the map's values, stored and pushed to analytics, and any server message is
 * shown as an invite bonus dialog. copyAttribution is separate: it carries non-empty referral
 * fields from an older user onto a freshly fetched one.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.AttributionApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import io.branch.referral.Branch
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object UserAttribution {
    const val INVITE: String = "invite"

    /** Sends the install attribution to the server when the local user's references differ from the attribution map
     * @see AppsflyerManager
     * @param context context used for the request and analytics
     * The attribution map is filled from Branch's first referring params when they hold a reference id
     * On success, the attribution is stored on the user and the server message is passed to the callback
     */
    private fun syncAttribution(context: Context?, callback: BrinetiaCallback) {
        val user: BaseUser? = UserManager.localUser()
        if (user == null || context == null) return
        val attributionMap = AppsflyerManager.attributionMap
        // A null user field counts as "", but a key missing from the map reads as null, so a user
        // with no refID and a map with no "ref_id" still differ and trigger the request; ref_group
        // is compared as an Int, so "3" matches refGroup 3.
        if (attributionMap["ref_id"] != (user.refID ?: "")
            || attributionMap["ref_channel"] != (user.refChannel ?: "")
            || attributionMap["ref_campaign"] != (user.refCampaign ?: "")
            || attributionMap["ref_link"] != (user.refLink ?: "")
            || attributionMap["ref_type"] != (user.refType ?: "")
            || attributionMap["ref_group"]?.toInt() != (user.refGroup)
            || attributionMap["ref_extra"] != (user.refExtra ?: ""))
        {
            // Check branch attribution for data and merge references if necessary
            val mBranch: JSONObject? = Branch.getInstance().firstReferringParams
            val refId: String? = JSONParser.parseJSONString(mBranch, "~id")
            // Branch values replace the map entries only when its "~id" is non-empty; otherwise
            // the map is sent as it stands.
            if (mBranch != null && refId.hasContents()) {
                AppsflyerManager.attributionMap["ref_id"] = JSONParser.parseJSONString(mBranch, "~id")
                AppsflyerManager.attributionMap["ref_channel"] = JSONParser.parseJSONString(mBranch, "~channel")
                AppsflyerManager.attributionMap["ref_campaign"] = JSONParser.parseJSONString(mBranch, "~campaign")
                AppsflyerManager.attributionMap["ref_link"] = JSONParser.parseJSONString(mBranch, "~referring_link")
                AppsflyerManager.attributionMap["ref_type"] = JSONParser.parseJSONString(mBranch, "reftype")
                AppsflyerManager.attributionMap["ref_group"] = JSONParser.parseJSONInteger(mBranch, "refgroup").toString()
                AppsflyerManager.attributionMap["ref_extra"] = JSONParser.parseJSONString(mBranch, "br_extra")
            }
            AttributionApi(context).setUserAttribution(object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    // A "user" object in the response is preferred; without one the current local
                    // user is updated instead, and with neither the callback is never called.
                    val newUser: User? =
                        JSONParser.parseJSONObject(response.data, "user")?.let { User(it) } ?: UserManager.localUser()
                    if (newUser == null) return
                    newUser.refID = attributionMap["ref_id"] ?: ""
                    newUser.refChannel = attributionMap["ref_channel"] ?: ""
                    newUser.refCampaign = attributionMap["ref_campaign"] ?: ""
                    newUser.refLink = attributionMap["ref_link"] ?: ""
                    newUser.refType = attributionMap["ref_type"] ?: ""
                    // A missing "ref_group" stores 0, the same value copyAttribution treats as no
                    // group.
                    newUser.refGroup = attributionMap["ref_group"]?.toInt() ?: 0
                    newUser.refExtra = attributionMap["ref_extra"] ?: ""
                    UserManager.setLocalUser(newUser)
                    Analytics.setUserProperties(context, newUser)
                    // The server "msg" goes to the callback, where an empty message suppresses the
                    // bonus dialog.
                    callback.onSuccess(JSONParser.parseJSONString(response.data, "msg"))
                }
            })
        }
    }

    /** Method that attempts to copy all attribution data of a possible old user
     * @param newUser User containing just fetched informations from the server data
     * @param oldUser User containing previously saved attribution info
     * @return Try to merge all previous attribution info into the possible newUser so as not to lose such info
     */
    private fun hasContents(value: String?) = value.hasContents()

    /**
     * Fields of oldUser overwrite newUser only when non-empty (refGroup when neither null nor 0),
     * and the same newUser instance is returned mutated. Example: old refID "abc" with new "xyz"
     * gives "abc"; old refCampaign "" leaves the new campaign untouched. A null oldUser returns
     * newUser unchanged.
     */
    @JvmStatic
    fun copyAttribution(newUser: User, oldUser: User?): User {
        if (oldUser == null) return newUser
        if (hasContents(oldUser.refID)) newUser.refID = oldUser.refID
        if (hasContents(oldUser.refCampaign)) newUser.refCampaign = oldUser.refCampaign
        if (hasContents(oldUser.refChannel)) newUser.refChannel = oldUser.refChannel
        if (hasContents(oldUser.refLink)) newUser.refLink = oldUser.refLink
        if (hasContents(oldUser.refType)) newUser.refType = oldUser.refType
        if (oldUser.refGroup != null && oldUser.refGroup != 0) newUser.refGroup = oldUser.refGroup
        if (hasContents(oldUser.refExtra)) newUser.refExtra = oldUser.refExtra
        return newUser
    }

    /**
     * Nothing is shown unless the sync request runs and succeeds with a non-empty message.
     */
    fun sendAttribution(activity: Activity, localUser: User) {
        Analytics.setUserID(localUser.uid, activity)
        syncAttribution(activity, object : BrinetiaCallback(activity, true) {
            override fun onSuccess(successMessage: String) {
                if (successMessage.isEmpty()) return
                // Shared by both dialog paths: it refreshes the units view from the local user,
                // which the sync has just replaced, and clears the tutorial's pending invite
                // dialog before dismissing.
                val inviteDialogCallback: MaterialDialog.SingleButtonCallback =
                    MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, _: DialogAction ->
                        ScreenUtils.updateUnitsView(activity, UserManager.localUser())
                        TutorialOverlay.setUpInviteDialog(null, null)
                        dialog.dismiss()
                    }
                // While the tutorial state is 1 or lower, the message is handed to TutorialOverlay
                // with the callback instead of opening a dialog directly; later states show a
                // success dialog at once.
                if (TutorialOverlay.loadTutorialState() <= 1) {
                    TutorialOverlay.setUpInviteDialog(successMessage, inviteDialogCallback)
                } else {
                    PredefinedDialogs.getSuccessDialog(activity)
                        .setTitle(activity.getString(R.string.invite_bonus))
                        .setDescription(successMessage)
                        .setPositiveText(activity.getString(R.string.sweet_confirm))
                        .onPositive(inviteDialogCallback)
                        .show()
                }
            }
        })
    }
}

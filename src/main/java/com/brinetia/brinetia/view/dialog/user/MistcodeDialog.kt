/*
 * Collects a promo code, redeems it on the server and shows a success or error result. A
 * developer-only path instead sends the text after a fixed prefix to a debug printer. redeemPromo
 * parses the server reply, copies the returned credits onto the local user and closes the shared
 * loader. It then calls either the avatar branch or the generic branch of a BrinetiaCallback, each
 * of which opens its own success dialog. A failure opens a new instance of this dialog carrying
 * the code and the server message.
 */
package com.brinetia.brinetia.view.dialog.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.AccountApi
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleEditDialog
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.debug.BrinetiaDebugger
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.view.activity.user.AvatarActivity

import org.json.JSONObject

class MistcodeDialog(context : Context):
    SimpleEditDialog(
        context,
        "MISTLINK",
        context.getString(R.string.promo_question),
        context.getString(R.string.promo_invite_code),
        R.string.submit_button,
        R.string.cancel_button
    )
{
    /**
     * Routes the base dialog's submit action into the redeem flow.
     */
    override var onSubmit: ((String) -> Unit)? = {
        submitCode(it)
    }
    /**
     * Shown in submitCode and dismissed only from redeemPromo's handlers, so the debug path never
     * displays it.
     */
    val mProgressDialog = SweetLoader(context)

    /**
     * True only for a dev local user whose input is longer than the prefix and starts with it; for
     * example, "print abc" (nine characters) matches, while "print " alone fails the length check.
     */
    private fun isPrintCommand(code : String) : Boolean {
        val user = UserManager.localUser()
        if (user == null || !user.isDev)
            return false

        if (code.length <= 6)
            return false

        // The range 0..lastIndex selects exactly as many leading characters as the prefix has, so
        // the comparison is a prefix match.
        return code.substring( IntRange(0, PRINT_SECRET.lastIndex) ) == PRINT_SECRET
    }

    private fun submitCode(promocode : String) {
        if (isPrintCommand(promocode)) {
            printDebugCommand(promocode)
            return
        }

        // The same bundle, holding the entered code, is reused for the clicked, invalid and valid
        // events, so all three carry the same CODE value.
        mProgressDialog.show()
        val bundle = Bundle()
        bundle.putString("CODE", promocode)
        Analytics.logEvent("PROMO_CLICKED", bundle)

        redeemPromo(promocode, object : BrinetiaCallback(context) {
            override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                Analytics.logEvent("INVALID_PROMO_CODE", bundle)
                // Opens a fresh dialog rather than reusing this one, passing the rejected code and
                // the server message to setError; a null message becomes an empty string.
                MistcodeDialog(context).setError(promocode, errorMessage ?: "")
                    .show()
            }

            override fun onSuccess(json: JSONObject) {
                Analytics.logEvent("VALID_PROMO_CODE", bundle)

                // Only an Activity that is not finishing shows the result; a non-Activity context
                // yields null, which does not equal false, so nothing is shown. The same rule
                // holds for the message branch below.
                if ((context as? Activity)?.isFinishing == false) {
                    showAvatarSuccessDialog(context, json)
                }
            }

            override fun onSuccess(message: String) {
                Analytics.logEvent("VALID_PROMO_CODE", bundle)

                if ((context as? Activity)?.isFinishing == false) {
                    showGenericSuccessDialog(context, message)
                }
            }
        })
    }

    private fun printDebugCommand(command : String) {
        if (command.length <= 6)
            return

        // Drops the six-character prefix; for example, "print abc" passes "abc" to the debugger.
        BrinetiaDebugger.prettyPrintList( command.substring(6) )
    }

    private fun redeemPromo (promocode : String, c: BrinetiaCallback) {
        val api = AccountApi( context )
        api.redeemPromo(promocode, object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                // The caller's failure handler runs before the loader is dismissed.
                c.onFailure(errDomain, errMessage, errCode)
                mProgressDialog.dismiss()
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val messageParsed = JSONParser.parseJSONString(response.data,"msg")
                // Without a user object, or without a local user, no balance is copied, but the
                // progress dialog still closes and the callback is still called.
                val userParsed = JSONParser.parseJSONObject(response.data,"user")
                val localUser = UserManager.localUser()
                if (userParsed != null && localUser != null) {
                    val newUser = User(userParsed)
                    // Only credits are taken from the returned user; every other field of the
                    // existing local user is kept and saved back.
                    localUser.credits = newUser.credits
                    UserManager.setLocalUser(localUser)

                    // Unlike the checks in submitCode, a non-Activity context passes this test,
                    // and updateUnitsView then receives null.
                    if ((context as? Activity)?.isFinishing != true)
                        ScreenUtils.updateUnitsView(context as? Activity, localUser)
                }
                mProgressDialog.dismiss()

                // A non-empty avatarName selects the JSON branch with the whole data object;
                // otherwise only the msg string goes to the message branch, so data without
                // avatarName produces the generic success dialog.
                if (JSONParser.parseJSONString(response.data,"avatarName").isNotEmpty())
                    c.onSuccess(response.data)

                else
                    c.onSuccess(messageParsed)
            }
        })
    }

    /**
     * Starts the avatar screen in profile mode, targeting the given avatar URL, and slides it in
     * from the bottom when the context is an Activity.
     */
    private fun openAvatarProfile (context : Context, selectedAvatar: String, avatarName: String, dialog: MaterialDialog, action: DialogAction) {
        val bundle = Bundle()
        bundle.putString("AVATAR_NAME", avatarName)
        Analytics.logEvent("PROFILE_FROM_AVATAR_BUY", bundle)
        val avatarIntent = Intent(context, AvatarActivity::class.java)
            .putExtra("to_avatar", selectedAvatar)
            .putExtra("to_profile", true)
        context.startActivity(avatarIntent)
        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }


    fun showAvatarSuccessDialog(context : Context, data: JSONObject) {
        // Avatars in the reply are parsed into AvatarManager before the dialog is built.
        AvatarManager.parseAvatars(data)
        val messageParsed = JSONParser.parseJSONString(data,"msg")
        val avatarName = JSONParser.parseJSONString(data,"avatarName")
        val avatarUrl = JSONParser.parseJSONString(data, "avatarUrl")
        PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.order_completed))
            .setDescription(messageParsed)
            .setPositiveText(context.getString(R.string.awesome_confirm))
            .setNegativeText(context.getString(R.string.profile_word))
            .onNegative { dialog, action ->
                openAvatarProfile(context, avatarUrl, avatarName, dialog, action)
            }
            .show()
    }


    fun showGenericSuccessDialog(context : Context, successMessage: String) {
        PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.code_success_title))
            .setDescription(successMessage)
            .setPositiveText(context.getString(R.string.sweet_confirm))
            .show()
    }
    companion object {
        /**
         * Six characters, including the trailing space, which is why the length checks compare
         * against 6 and printDebugCommand cuts at index 6.
         */
        const val PRINT_SECRET = "print "
    }
}

/*
 * Takes a promo code from an edit dialog, redeems it with the server, then shows a success or
 * error dialog. A developer-only "print " prefix skips the server and pretty-prints the rest of
 * the text locally. Otherwise redeemPromoCode sends the code, copies any returned credits into the
 * saved local user, closes the loader and hands the response to a BrinetiaCallback. That
 * callback's two onSuccess overloads choose between the avatar and the generic success dialog. On
 * failure, a fresh MistcodeDialog opens with the code and the error message.
 */
package com.brinetia.brinetia.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarActivity
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.dialogs.PredefinedDialogs
import com.brinetia.brinetia.dialogs.SimpleEditDialog
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaDebugger
import com.brinetia.brinetia.utils.ScreenUtils
import org.json.JSONObject

class MistcodeDialog(context: Context): SimpleEditDialog(context, "MISTLINK", context.getString(R.string.promo_question), R.string.promo_invite_code, R.string.submit_button, R.string.cancel_button) {

    override val onSubmit: (String) -> Unit = { text -> onSubmit(text) }

    val mProgressDialog = SweetLoader(context)

    /**
     * True only for a local user with isDev set and a code longer than six characters that starts
     * with PRINT_SECRET. For example, "print abc" (9 characters) matches, while "print " alone
     * does not, because its length is exactly 6.
     */
    private fun isSecretPrettyPrint(code: String): Boolean {
        val user = UserManager.localUser() ?: return false
        if (!user.isDev || code.length <= 6)
            return false

        return ( code.substring(0..PRINT_SECRET.lastIndex) == PRINT_SECRET )
    }

    private fun onSubmit(c: String) {
        if (isSecretPrettyPrint(c)) {
            prettyPrint(c)
            return
        }

        // The same Bundle, holding the submitted code, is logged with the click and again with the
        // valid or invalid outcome.
        mProgressDialog.show()
        val b = Bundle()
        b.putString("CODE", c)
        Analytics.logEvent("PROMO_CLICKED", b)
        redeemPromoCode(c, object: BrinetiaCallback(context) {
            override fun onSuccess(data: JSONObject?) {
                Analytics.logEvent("VALID_PROMO_CODE", b)
                // The valid-code event is logged even when data is null, but in that case no
                // dialog appears.
                if (data == null)
                    return

                (context as? Activity)?.let {
                    // A success dialog is shown only while the hosting Activity is not finishing;
                    // with a non-Activity context, no dialog appears.
                    if (!it.isFinishing) {
                        showAvatarSuccessDialog(context, data)
                    }
                }
            }

            override fun onSuccess(successMessage: String) {
                Analytics.logEvent("VALID_PROMO_CODE", b)
                (context as? Activity)?.let {
                    if (!it.isFinishing) {
                        showGenericSuccessDialog(context, successMessage)
                    }
                }
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                Analytics.logEvent("INVALID_PROMO_CODE", b)
                // Opens a new MistcodeDialog and passes it the rejected code and the server's
                // error message through setError.
                MistcodeDialog(context).setError(c, errorMessage).show()
            }

        })
    }

    /**
     * Drops the first six characters, which is the length of PRINT_SECRET, and passes the rest to
     * BrinetiaDebugger.prettyPrintList; "print abc" yields "abc".
     */
    private fun prettyPrint (code: String) {
        if (code.length <= 6) {
            return
        }

        BrinetiaDebugger.prettyPrintList(code.substring(6))
    }

    /**
     * Adapts the raw HTTP handler to the BrinetiaCallback. On failure the callback runs before the
     * loader closes; on success the loader closes before the callback runs.
     */
    private fun redeemPromoCode(code: String, c: BrinetiaCallback) {
        CommunicationManager.getInstance().redeemPromo(context, code, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                c.onFailure(errDomain, errMessage, errCode)
                mProgressDialog.dismiss()
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val msg = JSONParser.parseJSONString(response.data, "msg")
                // Without a "user" object in the response, or without a local user, no balance is
                // copied, but the loader still closes and the callback still runs.
                JSONParser.parseJSONObject(response.data, "user")?.let {
                    val u = User(it)
                    val localUser = UserManager.localUser() ?: return@let
                    localUser.credits = u.credits
                    UserManager.saveLocalUser(localUser)

                    // The units view is refreshed unless the context is an Activity that is
                    // finishing; a non-Activity context passes null to updateUnitsView.
                    if ((context as? Activity)?.isFinishing != true) {
                        ScreenUtils.updateUnitsView(context as? Activity, localUser)
                    }
                }

                mProgressDialog.dismiss()
                val avatarName = JSONParser.parseJSONString(response.data, "avatarName")

                // A non-empty "avatarName" sends the whole data object to the avatar overload;
                // otherwise only the "msg" text goes to the generic overload.
                if (avatarName.isNotEmpty()) {
                    c.onSuccess(response.data)
                }
                else{
                    c.onSuccess(msg)
                }
            }
        })
    }


    /**
     * Parses the avatars from the response through AvatarManager, then shows a success dialog with
     * the "msg" text. Its negative button logs the avatar name and opens AvatarActivity at the
     * returned avatar URL, with to_profile set.
     */
    fun showAvatarSuccessDialog(context: Context, data: JSONObject) {
        AvatarManager.parseAvatars(data)
        val msg = JSONParser.parseJSONString(data, "msg")
        val avatarName = JSONParser.parseJSONString(data, "avatarName")
        val clickAvatarURL = JSONParser.parseJSONString(data, "avatarUrl")

        // Show a positive dialog
        PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.order_completed))
            .setDescription(msg)
            .setPositiveText(context.getString(R.string.awesome_confirm))
            .setNegativeText(context.getString(R.string.profile_word))
            .onNegative(object: MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    val b = Bundle()
                    b.putString("AVATAR_NAME", avatarName)
                    Analytics.logEvent("PROFILE_FROM_AVATAR_BUY", b)

                    context.startActivity(Intent(context, AvatarActivity::class.java).putExtra("to_avatar", clickAvatarURL).putExtra("to_profile", true))
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            })
            .show()
    }

    /**
     * Shows a success dialog with the server's message as its description and a confirm button.
     */
    fun showGenericSuccessDialog(context: Context, successMessage: String) {
        PredefinedDialogs.getSuccessDialog(context)
            .setTitle(context.getString(R.string.code_success_title))
            .setDescription(successMessage)
            .setPositiveText(context.getString(R.string.sweet_confirm))
            .show()
    }

    companion object {
        const val PRINT_SECRET = "print "
    }
}

/*
 * Routes backend errors to a matching screen and, for ordinary errors, builds a styled error
 * dialog. Factory.create checks its cases in order and the first match wins: a finishing Activity
 * only logs an analytics event, the account-ban, VPN, region and age-gate cases open their own
 * dialog or activity, and anything else becomes an ErrorDialog, the only case that returns a
 * dialog. The ErrorDialog constructor appends a code line built from the error code and domain,
 * shows itself when displayLogoutOption is true and always logs the error.
 */
package com.brinetia.brinetia.view.dialog.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.util.strings.SpannableTextUtils.replaceDefaultPlaceholder
import com.brinetia.brinetia.view.activity.fraud.RegionUnavailableDialogActivity
import com.brinetia.brinetia.view.activity.fraud.VpnDialogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.view.dialog.fraud.AccountBannedDialog
import com.brinetia.brinetia.view.dialog.user.AgeGateAccountDeactivatedDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style

class ErrorDialog (
    context: Context,
    domain: String?,
    supportMessage: String?,
    var errorCode: Int,
    displayLogoutOption: Boolean
) : MaterialStyledDialog.Builder(context) {

    companion object {
        @JvmField
        val factory = Factory

        // The factory's calls, also reachable on the class itself.
        fun create(context: Context, domain: String?, supportMessage: String?, errorCode: Int, displayLogoutOption: Boolean) =
            Factory.create(context, domain, supportMessage, errorCode, displayLogoutOption)

        fun createDefault(context: Context, domain: String?, supportMessage: String?, errorCode: Int) =
            Factory.createDefault(context, domain, supportMessage, errorCode)

        fun fromErrorResponse(context: Context, response: ErrorResponse, displayLogoutOption: Boolean) =
            Factory.fromErrorResponse(context, response, displayLogoutOption)

        suspend fun handleRedirectError(context: Context, response: ResultWrapper<*>?) =
            Factory.handleRedirectError(context, response)
    }

    init {
        // A null support message becomes empty before SpannableTextUtils truncates it; the result
        // is the body above the code line.
        val cappedSupportMessage = SpannableTextUtils.truncateLines(500, 12, supportMessage ?: "")

        // The domain id is made of the character codes of the first three upper-cased domain letters
        val domainId = StringBuilder()
        if (domain != null) {
            val substringCount = 3
            // At most three characters are taken: for "pay" the codes of P, A and Y give "806589",
            // for "ab" only "6566", and an empty or null domain gives an empty id.
            val substring = domain.subSequence(0, if (substringCount > domain.length) domain.length else substringCount)
            substring.indices.forEach { charIndex -> domainId.append(Character.toUpperCase(substring[charIndex]).code) }
        }
        val domainIdString = domainId.toString()
        // With error code 500 and domain "pay", the value handed to replaceDefaultPlaceholder with
        // the error_code string is "500-806589".
        val fullSupportMessage = "$cappedSupportMessage\n\n" +
                SpannableTextUtils.replaceDefaultPlaceholder(context.getString(R.string.error_code),
                    "$errorCode-$domainIdString")

        setTitle(context.getString(R.string.error))
        setDescription(fullSupportMessage)
        setHeaderColor(R.color.dialogError)
        setPositiveColor(R.color.dialogError)
        setPositiveText(context.getString(R.string.ok_button))
        setGifDelay(500)
        setGif(R.drawable.anim_x_white)
        setStyle(Style.HEADER_WITH_GIF)
        withDialogAnimation(true)

        if (displayLogoutOption) {
            // The dialog is shown only when requested, and through show() never for error code 433.
            show()
        }

        // Logging runs whether or not the dialog was shown, including for code 433.
        Analytics.logError(context, domain, supportMessage, errorCode, null, true)
    }

    override fun show(): MaterialStyledDialog? {
        // Besides the 433 case, any exception raised by super.show() is caught and turned into
        // null instead of propagating.
        if (errorCode == 433) return null
        return try {
            super.show()
        } catch (ex: Exception) {
            null
        }
    }

    object Factory {

        fun fromErrorResponse(context: Context, response: ErrorResponse, displayLogoutOption: Boolean): ErrorDialog? {
            // The destructured values are taken by position and passed on as domain, support
            // message and code.
            val (domain, supportMessage, errorCode) = response.resolve(context)
            return create(context, domain, supportMessage, errorCode, displayLogoutOption)
        }

        fun createDefault(context: Context, domain: String?, supportMessage: String?, errorCode: Int): ErrorDialog? {
            return create(context, domain, supportMessage, errorCode, true)
        }

        fun create(context: Context, domain: String?, supportMessage: String?, errorCode: Int, displayLogoutOption: Boolean): ErrorDialog? {
            // For a finishing Activity nothing is shown; the error is only logged as an event,
            // with "NO DOMAIN" and "NO MESSAGE" used when those values are null.
            if (context is Activity && context.isFinishing) {
                val bundle = Bundle()
                bundle.putString("DOMAIN", domain ?: "NO DOMAIN")
                bundle.putString("MESSAGE", supportMessage ?: "NO MESSAGE")
                bundle.putInt("CODE", errorCode)
                Analytics.logEvent("BRINETIA_ERROR_ACTIVITY_FINISHED", bundle, context)
                return null
            }
            if (AccountBannedDialog.shouldShow(domain, errorCode)) {
                AccountBannedDialog(context).show()
            } else if (VpnDialogActivity.companion.let { domain == it.getDomain() && errorCode in it.getBlockedCodes() }) {
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
                // Activity, such as an application context.
                context.startActivity(Intent(context, VpnDialogActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else if (RegionUnavailableDialogActivity.companion.let { domain == it.getDomain() && errorCode in it.getBlockedCodes() }) {
                context.startActivity(Intent(context, RegionUnavailableDialogActivity::class.java)
                    .putExtra("backendErrorMessage", supportMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else if (AgeGateAccountDeactivatedDialog.shouldShow(domain, errorCode)) {
                AgeGateAccountDeactivatedDialog(context).show()
            } else {
                return ErrorDialog(context, domain, supportMessage, errorCode, displayLogoutOption)
            }
            // Every special-case branch ends here with null, so a non-null result means an
            // ErrorDialog was built.
            return null
        }

        suspend fun handleRedirectError(context: Context, response: ResultWrapper<*>?): Boolean {
            // Only ResultWrapper.Error is handled; success or null returns false, so the result
            // tells the caller whether an error was dealt with.
            if (response !is ResultWrapper.Error) return false
            // Logging and creation run on the main dispatcher because create may build dialogs or
            // start activities; a missing code becomes 0.
            withContext(Dispatchers.Main) {
                Analytics.logError(context, response.domain, response.message, response.code ?: 0)
                create(context, response.domain, response.message, response.code ?: 0, true)
            }
            return true
        }
    }
}

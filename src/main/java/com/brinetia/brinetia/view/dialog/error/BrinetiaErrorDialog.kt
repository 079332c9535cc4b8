package com.brinetia.brinetia.view.dialog.error

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.fraud.AccountBannedDialog
import com.brinetia.brinetia.view.dialog.fraud.BrinetiaUnavailableDialog
import com.brinetia.brinetia.view.dialog.fraud.VPNDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.AccountBannedComposeDialog
import com.brinetia.brinetia.view.dialog.user.AgeGateAccountDeactivatedDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launches the right dialog for a given error
 */
class BrinetiaErrorDialog private constructor(
    context: Context, domain: String?, message: String?, code: Int, showDialog: Boolean
) : MaterialStyledDialog.Builder(context) {

    private var errorCode = 0

    init {
        configure(context, domain, message, code, showDialog)
    }

    private fun configure(context: Context, domain: String?, message: String?, code: Int,
                          showDialog: Boolean) {
        errorCode = code

        // A null message is treated as empty. It is capped by StringHelper's limits, 500 and 12.
        val errorMessage = StringHelper.capString(message ?: "", 500, 12)

        setTitle(context.getString(R.string.error))

        // suffix of the shown error code: char codes of the first three upper-cased domain characters
        val prefix = StringBuilder()
        if (domain != null) {
            // Takes at most three characters, so shorter domains use all of theirs. For example,
            // domain "api" appends 65, 80, 73 and gives the suffix "658073".
            for (ch in domain.subSequence(0, 3.coerceAtMost(domain.length))) {
                prefix.append(Character.toUpperCase(ch).code)
            }
        }

        // For code 404 and domain "api", the shown code is "404-658073". A null domain leaves an
        // empty suffix, as in "404-".
        val body = errorMessage +
                "\n\n" + StringHelper.insertString(context.getString(R.string.error_code),
            "$code-$prefix")
        setDescription(body)
        setStyle(Style.HEADER_WITH_GIF)

        setPositiveColor(R.color.dialogError)
        setHeaderColor(R.color.dialogError)
        setPositiveText(context.getString(R.string.ok_button))
        setGifDelay(500)
        setGif(R.drawable.anim_x_white)
        withDialogAnimation(true)

        // Analytics logs the error below even when the dialog is not shown.
        if (showDialog)
            show()

        Analytics.logError(context, domain, message, code, null, true)
    }

    override fun show(): MaterialStyledDialog? {
        // Both direct show() calls and the factory's show go through this check.
        return if (errorCode == 433) // code 433 never shows a dialog
            null
        else
            try {
                super.show()
            } catch (e: Exception) {
                null
            }
    }

    companion object {
        /**
         * Creates a single instance of an error dialog
         */
        @JvmOverloads
        @JvmStatic
        fun createBrinetiaErrorDialog(context: Context, domain: String?, message: String?, code: Int,
                                      showDialog: Boolean = true): BrinetiaErrorDialog? =
            when {
                // A finishing Activity gets no dialog, only an analytics event.
                context is Activity && context.isFinishing -> {
                    Analytics.logErrorActivityFinished(context, domain, message, code)
                    null
                }
                // Specialised launchers are checked in this order, and the first match wins. They
                // show their own dialog, and null is returned because no BrinetiaErrorDialog
                // exists.
                // The ban and its appeal's states (569 in review, 570 accepted, 571 rejected) open
                // the appeal dialog where an activity can host it.
                context is FragmentActivity && AccountBannedComposeDialog.shouldShow(domain, code) -> {
                    AccountBannedComposeDialog(code).show(context.supportFragmentManager, "ACCOUNT_BANNED")
                    null
                }
                AccountBannedDialog.shouldShow(domain, code) -> {
                    AccountBannedDialog(context).show()
                    null
                }
                VPNDialog.shouldShow(domain, code) -> {
                    VPNDialog(context).show()
                    null
                }
                BrinetiaUnavailableDialog.shouldShow(domain, code) -> {
                    BrinetiaUnavailableDialog(context, message).show()
                    null
                }
                AgeGateAccountDeactivatedDialog.shouldShow(domain, code) -> {
                    AgeGateAccountDeactivatedDialog(context).show()
                    null
                }
                else -> BrinetiaErrorDialog(context, domain, message, code, showDialog)
            }

        @JvmStatic
        @JvmOverloads
        fun createBrinetiaErrorDialog(context: Context, errorResponse: ErrorResponse,
                                      showDialog: Boolean = true): BrinetiaErrorDialog? {
            val (domain, message, code) = errorResponse.resolve(context)
            return createBrinetiaErrorDialog(context, domain, message, code, showDialog)
        }

        /**
         * Launches an error dialog based on a result of API call execution.  Round trips to Main
         * dispatcher.
         *
         * @return              Whether or not an error dialog was shown
         */
        suspend fun showApiError(context: Context, result: ResultWrapper<*>?): Boolean {
            // Success and null results show nothing and return false.
            if (result == null || result !is ResultWrapper.Error)
                return false

            // Dialogs must be created on the main thread, whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                // This logs here, and the factory logs again unless the context is finishing or a
                // specialised dialog handles it. A missing code becomes 0.
                Analytics.logError(context, result.domain, result.message, result.code ?: 0)
                createBrinetiaErrorDialog(context, result.domain, result.message, result.code ?: 0)
            }

            // Returns true for any error result, even when the factory ends up showing nothing.
            return true
        }
    }
}

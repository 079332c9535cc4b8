/*
 * Chooses one account-blocked dialog from the constructor's error code and hosts it in a
 * non-cancelable DialogFragment. onCreateDialog places a ComposeView inside an AlertDialog. Its
 * content picks the dialog once through getDialogType and draws that dialog's DialogContent inside
 * UiTheme. Dialogs that close or navigate get this fragment through setDialogFragment.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.brinetia.common.extension.createDrawable
import com.brinetia.common.util.screen.ScreenUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.error.ErrorCodeDialogLauncher
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedProcessor
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.ClearBlockedReasonLauncher
import com.brinetia.ui.style.UiTheme

class AccountBannedComposeDialog(private var errorCode: Int) : DialogFragment(),
    AccountBlockedProcessor {

    @Composable
    private fun renderDialog() {
        // remember keeps the chosen dialog across recompositions, so getDialogType, and the launch
        // in its else branch, run once per composition rather than on each redraw.
        val dialog = remember { getDialogType(errorCode) }

        UiTheme {
            dialog.DialogContent()
        }
    }

    override fun getDialogType(errorCode: Int): AccountBlockedDialog {
        // Only the accepted-appeal and on-hold dialogs get a reference to this fragment
        val dialogProvider: AccountBlockedDialog = when(errorCode) {
            // Codes 569, 570 and 571 each map to their own dialog. Every other code, including
            // 534, 535, 536, 547 and 560 from the companion set, reaches the else branch and shows
            // AccountOnHoldDialog.
            569 -> AppealInProcessBlockedDialog()
            570 -> AppealAcceptedBannedDialog().also {
                it.setDialogFragment(this)
            }
            571 -> AppealRejectedBannedDialog()
            else -> AccountOnHoldDialog().also {
                it.setDialogFragment(this)
                // The ban's code is kept for the appeal the dialog's button opens.
                context?.let { c -> ClearBlockedReasonLauncher.launch(errorCode, c) }
            }
        }

        return dialogProvider
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val view = View.inflate(context, R.layout.brinetia_component_compose, null)
        // If the layout lacks this id, the ?. skips setContent and the dialog shows the layout
        // with no Compose content.
        view.findViewById<ComposeView>(R.id.brinetiaComponentCompose)?.apply {
            setContent {
                renderDialog()
            }
        }
        builder.setView(view)

        return builder.create().also {
            it.window?.setBackgroundDrawable(
                context?.createDrawable(
                    R.drawable.common_background_corner_radius_10dp
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With cancelable off, back presses and taps outside do not close the dialog;
        // AppealAcceptedBannedDialog's button closes it by calling dismiss.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Width comes from ScreenUtils.getPixels for 340 and height wraps the content; it is set
        // on every resume, so the size is reapplied each time the fragment returns.
        dialog?.window?.setLayout(
            ScreenUtils.getPixels(context, 340),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
    companion object Companion: ErrorCodeDialogLauncher {
        override val domain = "Fraud"
        override val codes = hashSetOf(534, 535, 536, 547, 560, 569, 570, 571)

        const val TIME_SENT_APPEAL_KEY = "formatted_time_sent_appeal_key"

    }
}

/*
 * Shows a non-cancelable dialog fragment whose Compose body depends on a fraud screen code. The
 * companion exposes the ban codes and the "Fraud" domain as an ErrorDomain. onCreateDialog
 * inflates a ComposeView and sets FragmentContent on it. FragmentContent picks one DialogContent
 * from screenState. The fragment's context is needed by the accepted and banned contents, so those
 * receive the fragment reference. onResume then fixes the window width.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.ui.style.AppTheme
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.ui.dialog.DialogContent
import unnamed.DialogContentHost
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.ErrorDomain

class AccountBannedDialogFragment : DialogFragment(), DialogContentHost {
    /**
     * Set screenState before the dialog is first composed; the content chosen from it is
     * remembered and not rebuilt if it changes later.
     */
    var screenState: Int = 569

    companion object : ErrorDomain {
        /**
         * Contains the three appeal codes 569, 570 and 571 as well as the other ban codes that
         * fall to the banned branch.
         */
        val bannedCodes = hashSetOf(534, 535, 536, 547, 560, 569, 570, 571)

        override val errorCodes: HashSet<Int>
            get() = bannedCodes

        override val domain: String
            get() = "Fraud"
    }

    @Composable
    fun FragmentContent() {
        // 569: appeal in review, 570: appeal accepted, 571: appeal rejected, any other code: account banned
        val content = remember<DialogContent> {
            // With no keys, remember evaluates this once per composition; for example a fragment
            // created with 560 keeps showing BannedContent for its lifetime.
            when (screenState) {
                569 -> AppealInProgressContent()
                570 -> AppealAcceptedContent().also { it.fragment = this }
                571 -> AppealRejectedContent()
                else -> BannedContent().also { bannedContent ->
                    bannedContent.fragment = this
                    // Only the banned branch forwards the code, so the view model can react to the
                    // specific ban code; nothing is forwarded while the fragment is detached and
                    // context is null.
                    context?.let { bannedContent.viewModel.handleBanCode(screenState, it) }
                }
            }
        }
        AppTheme {
            content.ShowContent()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        val inflater = View.inflate(context, R.layout.brinetia_component_compose, null)
        val contentView = inflater.findViewById<ComposeView>(R.id.brinetiaComponentCompose)
        contentView?.setContent {
            FragmentContent()
        }
        builder.setView(inflater)
        val dialog = builder.create()
        // A rounded-corner drawable replaces the default window background.
        dialog.window?.setBackgroundDrawable(context?.createDrawable(R.drawable.common_background_corner_radius_10dp))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With cancelable off, back presses and outside taps do not dismiss the dialog, so it
        // closes only through its own content.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so the width is applied here: 340 dp converted to pixels,
        // e.g. density 2.0 gives 680 px, with height wrapping the content.
        dialog?.window?.setLayout((ScreenUtils.getDensity(context) * 340).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

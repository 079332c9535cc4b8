/*
 * Shows the guest dialog as an AlertDialog whose body is a Compose Content bound to
 * GuestViewModel. onCreateDialog inflates a layout holding a ComposeView and sets the themed
 * content into it. It then gives the created dialog's window a rounded-corner background drawable.
 */
package com.brinetia.brinetia.view.dialog.guest

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brinetia.brinetia.R
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.brinetia.view.composable.dialogs.Content
import com.brinetia.brinetia.extension.createDrawable

class GuestDialogFragment: DialogFragment() {

    private val viewModel: GuestViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)

        val view = View.inflate(context, R.layout.brinetia_component_compose, null)
        // If the inflated layout has no view with this id, no content is set and the dialog body
        // stays empty.
        view.findViewById<ComposeView>(R.id.brinetiaComponentCompose)?.setContent {
            ThemeSurface {
                // Confirm calls dismiss directly, while the dismiss action goes through
                // GuestDialogSupportLambda, which is given this fragment.
                Content(
                    viewModel = viewModel,
                    onConfirm = ::dismiss, onDismiss = GuestDialogSupportLambda(this@GuestDialogFragment)
                )
            }
        }

        builder.setView(view)

        return builder.create().apply {
            // When the fragment has no context, null is passed as the window background.
            window?.setBackgroundDrawable(
                this@GuestDialogFragment.context?.let {
                    it.createDrawable(R.drawable.common_background_corner_radius_10dp)
                }
            )
        }
    }

}

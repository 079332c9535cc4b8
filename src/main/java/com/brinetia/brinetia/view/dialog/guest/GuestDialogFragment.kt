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
import com.brinetia.ui.style.AppStyleComponents
import unnamed.resolveDrawable

class GuestDialogFragment: DialogFragment() {

    private val viewModel: GuestViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)

        val view = View.inflate(context, R.layout.brinetia_component_compose, null)
        view.findViewById<ComposeView>(R.id.brinetiaComponentCompose)?.setContent {
            AppStyleComponents.Surface {
                GuestDialogContent(
                    viewModel = viewModel,
                    onClick = ::dismiss
                )
            }
        }

        builder.setView(view)

        return builder.create().apply {
            // The window background is swapped for the rounded drawable; without a context the
            // drawable resolves to null.
            window?.setBackgroundDrawable(
                this@GuestDialogFragment.context?.let {
                    resolveDrawable(R.drawable.common_background_corner_radius_10dp, it)
                }
            )
        }
    }

}

/*
 * Wires a text view and its surrounding layout so that tapping the layout copies a value to the
 * clipboard under a label and then shows a long toast.
 */
package com.brinetia.brinetia.viewModel.implementation.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.extension.copyTextToClipboard
import com.brinetia.brinetia.viewModel.interfaces.dialog.CopyText

object CopyTextImpl : CopyText {
    private fun copyAndToast(context: Context, label: String, valueToCopy: String, toastMessage: String, view: View) {
        context.copyTextToClipboard(label, valueToCopy)
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
    }

    override fun setUpCopyText(
        context: Context,
        copyTextView: BrinetiaTextView,
        copyComponent: ConstraintLayout,
        label: String,
        valueToCopy: String,
        toastMessage: String
    ) {
        copyTextView.text = valueToCopy
        // With the text view not clickable, taps on the text are left for the container's listener
        // instead of being taken by the child.
        copyTextView.isClickable = false
        // The listener captures the arguments, so every tap copies the same value and shows the
        // same message.
        copyComponent.setOnClickListener {
            copyAndToast(context, label, valueToCopy, toastMessage, it)
        }
    }
}

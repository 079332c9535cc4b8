/*
 * Sets up copy-on-tap by showing the value in a text view and making its container copy the value
 * under the given label. After copying, a long toast with the given message is shown.
 */
package com.brinetia.common.component.text.copyText

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.extension.copyTextToClipboard

object CopyTextImpl : CopyText
{
    private fun copyAndToast(
        context: Context,
        label: String,
        valueToCopy: String,
        toastMessage: String,
        view: View,
        )
    {
        context.copyTextToClipboard(label, valueToCopy)
        Toast.makeText(
            context,
            toastMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun setUpCopyText(
        context: Context,
        copyTextView: BrinetiaTextView,
        copyComponent: ConstraintLayout,
        label: String,
        valueToCopy: String,
        toastMessage: String,
    )
    {
        copyTextView.apply {
            text = valueToCopy
            // With the text view not clickable, taps are left to the container's listener.
            isClickable = false
        }
        // The listener captures the values passed in now, so later changes to the text view's text
        // do not change what is copied.
        copyComponent.setOnClickListener { view ->
            copyAndToast(
                context,
                label,
                valueToCopy,
                toastMessage,
                view
            )
        }
    }
}

/*
 * Declares a contract for wiring a text view and its container so that tapping the container
 * copies a value.
 */
package com.brinetia.common.component.text.copyText

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView

interface CopyText
{
    // Implementations receive the toast message as text to show after copying.
    fun setUpCopyText(
        context: Context,
        copyTextView: BrinetiaTextView,
        copyComponent: ConstraintLayout,
        label: String,
        valueToCopy: String,
        toastMessage: String,
        )
}

/*
 * Declares one setup method for a copy-text control, taking the context, the text view, the layout
 * that holds it, a label, the string to copy and a toast message; how these are wired together is
 * left to implementers.
 */
package com.brinetia.brinetia.viewModel.interfaces.dialog

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.common.component.text.textView.BrinetiaTextView

interface CopyText {

    fun setUpCopyText(context: Context,
                      copyTextView: BrinetiaTextView,
                      copyComponent: ConstraintLayout,
                      label: String,
                      valueToCopy: String,
                      toastMessage: String)

}

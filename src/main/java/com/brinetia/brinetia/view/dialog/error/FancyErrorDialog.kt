/*
 * Shows an error dialog filled from a view model: the layout is inflated, its title, body and
 * button texts are set, and a copy control is bound to the error code. Property initialisers
 * inflate the view and look up its children before init runs, and init then attaches the view to
 * the builder.
 */
package com.brinetia.brinetia.view.dialog.error

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.viewModel.implementation.dialog.CopyTextImpl
import com.brinetia.brinetia.viewModel.interfaces.dialog.CopyText
import com.brinetia.brinetia.viewModel.viewModels.error.FancyErrorDialogViewModel

open class FancyErrorDialog(context: Context, viewModel: FancyErrorDialogViewModel, dialogType: String):
    GenericDialog(context, dialogType), CopyText by CopyTextImpl {

    override val preventCancel = true
    private val gotItText = context.getString(R.string.got_it_caps)
    private val copyErrorText: String = context.getString(R.string.fancy_error_dialog_copy_error)
    private val copyErrorLabel = context.getString(R.string.fancy_error_dialog_copy_error_label)
    private val copyErrorMessage = context.getString(R.string.fancy_error_dialog_copy_error_message)

    /**
     * Must stay declared before the findViewById fields, which read it during construction in
     * declaration order.
     */
    private val dialogView: View = View.inflate(context, R.layout.dialog_fancy_error, null)
    private val titleView = dialogView.findViewById<BrinetiaTextView>(R.id.fancyErrorTitle)
    private val bodyView = dialogView.findViewById<BrinetiaTextView>(R.id.fancyErrorDialogBody)
    private val positiveButton = dialogView.findViewById<BrinetiaTextView>(R.id.fancyErrorPositive)
    private val copyComponent = dialogView.findViewById<ConstraintLayout>(R.id.fancyErrorCopyComponent)
    private val copyTitleView = dialogView.findViewById<BrinetiaTextView>(R.id.fancyErrorCopyTitle)
    private val copyCodeView = dialogView.findViewById<BrinetiaTextView>(R.id.copyCode)

    init {
        titleView.text = viewModel.title
        bodyView.text = viewModel.body
        // Lets links inside the body text respond to taps.
        bodyView.movementMethod = LinkMovementMethod.getInstance()
        positiveButton.text = gotItText
        copyTitleView.text = copyErrorText

        builder.setView(dialogView)

        setPositiveButton(positiveButton) { dismissOnClick(it) }

        // Passes the view model's error code with the label and message strings loaded at
        // construction.
        setUpCopyText(
            context, copyCodeView, copyComponent, copyErrorLabel,
            viewModel.errorCode, copyErrorMessage)
    }

    /**
     * The view argument is ignored; it only matches the click callback's shape.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }
}

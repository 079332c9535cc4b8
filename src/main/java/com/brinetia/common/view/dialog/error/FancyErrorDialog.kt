/*
 * Shows an error dialog whose texts, colors and copy icon all come from a
 * FancyErrorDialogViewModel. The constructor inflates one layout, fills it in bindTexts and
 * applyColors, and lets the view model set the copy icon. It then hands the view to the inherited
 * builder and wires the listeners. The positive button dismisses the dialog. The copy area is set
 * up through CopyTextImpl to copy the error code, with the error message as toast text. All of
 * this runs once during construction, so the view model must hold its final values before the
 * dialog is created.
 */
package com.brinetia.common.view.dialog.error

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.brinetia.common.R
import com.brinetia.common.component.dialog.GenericDialog
import com.brinetia.common.component.text.copyText.CopyText
import com.brinetia.common.component.text.copyText.CopyTextImpl
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.viewModel.viewModels.error.FancyErrorDialogViewModel

class FancyErrorDialog(
    context: Context,
    val viewModel: FancyErrorDialogViewModel,
    dialogType: String
) : GenericDialog(context, dialogType), CopyText {

    /**
     * This is only ever false here, so isCancelable always reports false.
     */
    private var cancelable: Boolean = false

    /**
     * Holds the shared CopyTextImpl object; setUpCopyText forwards its arguments to it unchanged.
     */
    private val copyTextImpl = CopyTextImpl


    /*
     ***********************************************************************************************
     *  Views & Dialogs
     ***********************************************************************************************
     */
    private val dialogView: View               = View.inflate(context, R.layout.common_dialog_fancy_error, null)
    /**
     * Divider under the title, tinted with dividerColor in applyColors.
     */
    private val titleLine: View                = dialogView.findViewById(R.id.common_auto_clicker_title_line)
    private val titleText: BrinetiaTextView    = dialogView.findViewById(R.id.common_fancy_error_title)
    private val bodyText: BrinetiaTextView     = dialogView.findViewById(R.id.common_fancy_error_dialog_body)
    private val positiveButton: BrinetiaTextView = dialogView.findViewById(R.id.common_fancy_error_positive)

    private val copyComponent: ConstraintLayout  = dialogView.findViewById(R.id.common_fancy_error_copy_component)
    private val copyTitleText: BrinetiaTextView  = dialogView.findViewById(R.id.common_fancy_error_copy_title)
    private val copyCodeText: BrinetiaTextView   = dialogView.findViewById(R.id.common_copy_code)
    private val copyIcon: ImageView              = dialogView.findViewById(R.id.common_copy_icon)

    /**
     * This block depends on the view properties declared above it, which are initialized first.
     * Texts and colors are applied before setView hands the view to the builder.
     */
    init {
        bindTexts()
        applyColors()
        viewModel.setCopyIconDrawable(copyIcon)
        builder.setView(dialogView)
        setUpListeners()
    }

    private fun setUpListeners() {
        val dialog = this

        setPositiveButton(positiveButton) { dismissDialog(dialog, it) }

        // Going by setUpCopyText's parameter order, errorLabel is the label, errorCode is the
        // copied value and errorMessage is the toast text.
        setUpCopyText(context, copyCodeText, copyComponent, viewModel.errorLabel, viewModel.errorCode, viewModel.errorMessage)
    }

    private fun dismissDialog(fancyErrorDialog: FancyErrorDialog, view: View) {
        fancyErrorDialog.dismiss()
    }

    private fun applyColors() {
        dialogView.setBackgroundColor    (viewModel.backgroundColor)
        titleLine.setBackgroundColor     (viewModel.dividerColor)
        titleText.setTextColor           (viewModel.titleColor)
        bodyText.setTextColor            (viewModel.bodyColor)
        positiveButton.setTextColor      (viewModel.buttonPositiveColor)
        copyTitleText.setTextColor       (viewModel.copyTextTitleColor)
        copyCodeText.setTextColor        (viewModel.copyTextMessageColor)

        // Tint the rounded background of the copy component
        val drawable = AppCompatResources.getDrawable(context, R.drawable.common_background_corner_radius_10dp)
        // If the drawable cannot be loaded, the copy component ends up with no background.
        drawable?.let {
            DrawableCompat.setTint(DrawableCompat.wrap(it), viewModel.copyBackgroundColor)
        }
        copyComponent.background = drawable
    }

    private fun bindTexts() {
        titleText       .setText (viewModel.title)
        bodyText        .setText (viewModel.body)
        // Lets links in the body text respond to taps.
        bodyText        .movementMethod = LinkMovementMethod.getInstance()
        positiveButton  .setText (viewModel.buttonPositive)
        copyTitleText   .setText (viewModel.copyTextTitleText)
    }

    override val isCancelable: Boolean
        get() = cancelable

    override fun setUpCopyText(
        context: Context,
        copyTextView: BrinetiaTextView,
        copyComponent: ConstraintLayout,
        label: String,
        valueToCopy: String,
        toastMessage: String
    ) {
        copyTextImpl.setUpCopyText(context, copyTextView, copyComponent, label, valueToCopy,
            toastMessage)
    }
}

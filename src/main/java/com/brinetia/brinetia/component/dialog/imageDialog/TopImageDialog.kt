/*
 * Builds a two-button dialog from the dialog_top_image layout. In init, the constructor texts, the
 * optional drawable id and the optional click and cancel listeners are bound into the inflated
 * views, and the view is then handed to the GenericDialog builder. Each button first calls the
 * caller's listener, if one was given, and then dismisses the dialog. Every instance passes the
 * same fixed dialog id to GenericDialog.
 */
package com.brinetia.brinetia.component.dialog.imageDialog

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.createDrawable

/**
 * Share class used to display an image that is on the top part of the dialog
 *
 * See [GenericDialog] for more details
 *
 */
class TopImageDialog(
    context: Context,
    private val titleText: CharSequence,
    private val messageText: CharSequence,
    private val positiveText: CharSequence = "OK",
    private val negativeText: CharSequence = "Cancel",
    private val positiveClick: View.OnClickListener? = null,
    private val negativeClick: View.OnClickListener? = null,
    private val imageDrawableId: Int?,
    cancel: DialogInterface.OnCancelListener? = null,
) : GenericDialog(context, "MY_REWARD_REVAMP")
{
    /* main view */
    private val contentView: View = View.inflate(context, R.layout.dialog_top_image, null)

    /* rest of the views */
    private val titleView: BrinetiaTextView = contentView.findViewById(R.id.title)
    /**
     * Spacer above the title; it is hidden only when bindImage finds a drawable id.
     */
    private val titleSpace: Space = contentView.findViewById(R.id.title_extra_space)
    private val messageView: BrinetiaTextView = contentView.findViewById(R.id.message)
    private val positiveView: BrinetiaTextView = contentView.findViewById(R.id.positive)
    private val negativeView: BrinetiaTextView = contentView.findViewById(R.id.negative)
    private val mainImageView: ImageView = contentView.findViewById(R.id.mainImage)
    private val mainImageHolder: ConstraintLayout = contentView.findViewById(R.id.mainImageHolder)

    /**
     * The content view is given to the builder only after all text, image and button setup is
     * done. The cancel listener is registered only when one was passed, so a null argument leaves
     * cancel handling unchanged.
     */
    init {
        bindTextViews(context)
        bindImage(context)
        bindButtons()

        cancel?.let { setOnCancelListener(it) }
        builder.setView(contentView)
    }

    private fun bindButtons() {
        negativeView.visibility = View.VISIBLE
        // Both buttons are wired through GenericDialog using function references, so each click
        // passes the tapped view on to the matching handler.
        setPositiveButton(positiveView, ::handlePositiveClick)

        negativeView.visibility = View.VISIBLE
        setNegativeButton(negativeView, ::handleNegativeClick)
    }

    /**
     * Handles the click on the positive button
     */
    private fun handlePositiveClick(view: View) {
        // The caller's listener runs first, while the dialog is still showing. Dismiss follows
        // even when no listener was given, but it is skipped if the listener throws.
        positiveClick?.onClick(view)
        dismiss()
    }

    /**
     * Handles the click on the negative button
     */
    private fun handleNegativeClick(view: View) {
        negativeClick?.onClick(view)
        dismiss()
    }

    private fun bindImage(context: Context) {
        // With a null id nothing changes, so the holder and spacer keep the visibility set in the
        // layout. With an id, the holder is shown, the spacer is removed and the drawable is set.
        imageDrawableId?.let {
            mainImageHolder.visibility = View.VISIBLE
            titleSpace.visibility = View.GONE
            mainImageView.setImageDrawable(context.createDrawable(it))
        }
    }

    private fun bindTextViews(context: Context) {
        val resources = context.resources

        // getDimension already returns pixels scaled for screen density, so each size is applied
        // with COMPLEX_UNIT_PX to avoid scaling it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_size_very_large))
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_size_normal))
        positiveView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_size_normal))
        negativeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.common_text_size_normal))

        titleView.text = titleText
        messageView.text = messageText
        positiveView.text = positiveText
        negativeView.text = negativeText
    }
}

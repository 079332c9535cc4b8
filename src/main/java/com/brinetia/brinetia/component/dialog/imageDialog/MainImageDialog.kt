package com.brinetia.brinetia.component.dialog.imageDialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.createDrawable

/**
 * Share class used to display an image that is in the middle of the screen and share a
 * message below. Clicking on positive button will dismiss the popup
 *
 * See [GenericDialog] for more details
 *
 */
class MainImageDialog
(
    context: Context,
    titleString: String,
    bodyString: String,
    buttonString: String,
    @DrawableRes imageId: Int? = null,
    dialogId: String
) : GenericDialog(context, dialogId)
{
    /* main view */
    private val contentView: View = View.inflate(context, R.layout.dialog_main_image, null)

    /* rest of the views */
    private val titleView: BrinetiaTextView = contentView.findViewById(R.id.title)
    private val messageView: BrinetiaTextView = contentView.findViewById(R.id.message)
    private val positiveView: BrinetiaTextView = contentView.findViewById(R.id.positive)
    private val mainImage: ImageView = contentView.findViewById(R.id.mainImage)

    // Without an image id the image view keeps whatever the layout gives it.
    init {
        // add optional image id
        imageId?.let { mainImage.setImageDrawable(context.createDrawable(it)) }

        /* set all text views */
        titleView.text = titleString
        messageView.text = bodyString
        positiveView.text = buttonString

        /* add content view to builder */
        builder.setView(contentView)

        /* set positive button click listener */
        setPositiveButton(positiveView) { dismissOnPositiveClick(it) }
    }

    /**
     * get image so that we can alter it if needed
     */
    fun getMainImage(): ImageView
    {
        // Returns the same view the dialog shows, so callers can change the image after the dialog
        // is built.
        return mainImage
    }

    /* on positive click of dialog, simple dismissing */
    private fun dismissOnPositiveClick(view: View)
    {
        // Every positive click dismisses, whichever view is passed in.
        dismiss()
    }
}

package com.brinetia.shared.dialogs.base

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brinetia.shared.R

/**
 * Dialog with a title, optional title image, message and two buttons; both buttons always dismiss
 * after running their own listener.
 */
open class SimpleDialog @JvmOverloads constructor(
    context: Context,
    dialogType: String,
    title: CharSequence,
    message: CharSequence,
    positiveString: CharSequence,
    negativeString: CharSequence = "",
    positiveClick: View.OnClickListener? = null,
    negativeClick: View.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
    titleImageId: Int = 0
) : GenericDialog(context, dialogType) {
    private val view: View? = View.inflate(context, R.layout.dialog_generic_with_title, null)

    init {
        // Set the title
        view?.findViewById<TextView>(R.id.title)?.text = title

        // Set the title image
        view?.findViewById<ImageView>(R.id.title_image)?.let {
            // Zero means no image, so the image view is hidden rather than left showing an empty
            // slot.
            if (titleImageId != 0) {
                it.visibility = View.VISIBLE
                it.setImageResource(titleImageId)
            } else {
                it.visibility = View.GONE
            }
        }

        // Set the message
        view?.findViewById<TextView>(R.id.message)?.text = message

        // Handle the positive button
        view?.findViewById<TextView>(R.id.positive)?.let {
            it.text = positiveString
            setPositiveButton(it, object : View.OnClickListener {
                override fun onClick(view: View) {
                    positiveClick?.onClick(view)
                    // Runs after the caller's listener, so the caller's action completes before
                    // dismissal starts.
                    dismiss() // Always dismiss the dialog
                }
            })
        }

        // Handle the negative button
        view?.findViewById<TextView>(R.id.negative)?.let {
            it.text = negativeString
            setNegativeButton(it, object : View.OnClickListener {
                override fun onClick(view: View) {
                    negativeClick?.onClick(view)
                    dismiss() // Always dismiss the dialog
                }
            })
        }

        // The dismiss listener should still be called after the click actions are invoked
        if (dismissListener != null) {
            // Registered separately from the clicks, so it also fires for dismissals that do not
            // come from a button.
            setOnDismissListener(dismissListener)
        }

        // Set the view on the dialog
        b().setView(view)
    }
}

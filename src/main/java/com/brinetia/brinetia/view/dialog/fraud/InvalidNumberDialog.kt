/*
 * Builds a dialog from dialog_invalid_phone whose ending text holds a clickable link and whose
 * positive button shows the got_it_caps string and dismisses the dialog.
 */
package com.brinetia.brinetia.view.dialog.fraud

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog

class InvalidNumberDialog( context: Context )
    : GenericDialog( context, "INVALID_PHONE_NUMBER"){

    /**
     * Inflated on first access, which happens in init, so every later use reads the same view
     * instance.
     */
    private val lazyView : View by lazy {
        View.inflate(context, R.layout.dialog_invalid_phone, null)
    }

    init {
        // part of the message is a link
        lazyView.findViewById<TextView>(R.id.ending)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            setLinksClickable(true)
        }
        // style and bind the button
        val gotItText = context.getString(R.string.got_it_caps)
        lazyView.findViewById<TextView>( R.id.positive ).let {
            it.text = gotItText
            setPositiveButton(it) { dismissOnClick( this, it) }
        }
        // use the layout as the dialog's content
        builder.setView( lazyView )
    }

    private fun dismissOnClick( dialog: InvalidNumberDialog, view: View ) {
        dialog.dismiss()
    }
}

/*
 * Builds a generic dialog registered under "INVALID_PHONE_NUMBER" whose body comes from an
 * InvalidPhoneDialogView. The init block labels and wires the positive button, makes links in the
 * ending text tappable, and finally hands the view to the builder.
 */
package com.brinetia.brinetia.view.dialog.fraud

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import unnamed.DialogClickAction

class InvalidPhoneNumberDialog(context: Context) : GenericDialog(context, "INVALID_PHONE_NUMBER") {
    /**
     * The lazy view is first created during init, when the button lookup runs, so the same
     * instance is both configured and set on the builder.
     */
    private val view: View by lazy { InvalidPhoneDialogView(context).invoke() as View }

    init {
        val btnPositive = view.findViewById<TextView>(R.id.positive)
        btnPositive.text = context.getString(R.string.got_it_caps)
        setPositiveButton(btnPositive, DialogClickAction(this, 11))
        // The ending text view may be missing from the layout; when present, links in its text
        // only respond to taps once LinkMovementMethod is installed.
        view.findViewById<TextView>(R.id.ending)?.let {
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setLinksClickable(true)
        }
        builder.setView(view)
    }
}

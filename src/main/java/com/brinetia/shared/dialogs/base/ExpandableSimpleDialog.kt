/*
 * Builds an alert dialog from the dialog_expandable layout, filling in the title, message and
 * extra text and wiring two buttons, then hands the view to the inherited builder. The positive
 * button runs the caller's listener and closes the dialog. The other button reveals the extra text
 * once. Nothing appears until GenericDialog.show() creates the dialog from this builder.
 */
package com.brinetia.shared.dialogs.base

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.brinetia.shared.R

class ExpandableSimpleDialog @JvmOverloads constructor(
    context: Context,
    dialogType: String,
    title: String,
    message: String,
    extraMessage: String,
    showMore: String,
    positiveString: String,
    listener: View.OnClickListener?=null,
    dismiss: DialogInterface.OnDismissListener?=null,
    cancel: DialogInterface.OnCancelListener?=null
) : GenericDialog(context, dialogType) {

    /**
     * Every lookup below is null-safe, so a failed inflate or a missing id just skips that part.
     */
    private val view: View? = View.inflate(context, R.layout.dialog_expandable, null)

    init {
        view?.findViewById<TextView>(R.id.title)?.text = title
        view?.findViewById<TextView>(R.id.message)?.text = message

        val extra = view?.findViewById<TextView>(R.id.extra)
        extra?.text=extraMessage

        val positive = view?.findViewById<TextView>(R.id.positive)
        if (positive != null) {
            positive.text=positiveString
            setPositiveButton(positive, View.OnClickListener {
                listener?.onClick(it)
                this@ExpandableSimpleDialog.dismiss()
            })
        }

        // "Show more" reveals the extra message and then turns itself off
        val negative = view?.findViewById<TextView>(R.id.negative)
        if (negative != null) {
            negative.text=showMore
            setNegativeButton(negative, View.OnClickListener {
                extra?.setVisibility(View.VISIBLE)
                // Removing the listener also drops GenericDialog's logging wrapper, so later taps
                // do nothing and log nothing.
                negative.setOnClickListener(null)
                negative.text=""
            })
        }

        // When null, GenericDialog's default hooks stay in place. A given listener replaces them
        // with versions that still log and, for dismiss, clear the showing flag.
        if(dismiss!=null) {
            setOnDismissListener(dismiss)
        }

        if(cancel!=null) {
            setOnCancelListener(cancel)
        }

        builder.setView(view)
    }
}

/*
 * Builds a simple dialog from an inflated layout with a title, message and extra text, and hands
 * the view to the GenericDialog builder. The positive button runs the optional listener and then
 * dismisses the dialog. The negative button, labelled with showMore, makes the extra text visible
 * once and then disables itself. Optional dismiss and cancel listeners are attached if given.
 */
package com.brinetia.brinetia.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.brinetia.brinetia.R

class ExpandableSimpleDialog @JvmOverloads constructor(
        context: Context,
        dialogType: String,
        title: String,
        message: String,
        extraMessage: String,
        showMore: String,
        positiveString: String,
        listener: View.OnClickListener? = null,
        dismiss: DialogInterface.OnDismissListener? = null,
        cancel: DialogInterface.OnCancelListener? = null
) : GenericDialog(context, dialogType) {

    private val view = View.inflate(context, R.layout.dialog_expandable, null)

    init {
        // Views are looked up as nullable, so an id missing from the layout skips that step
        // instead of throwing.
        val tv = view?.findViewById<View>(R.id.title) as TextView?
        tv?.text = title
        val bodyTV = view?.findViewById<View>(R.id.message) as TextView?
        bodyTV?.text = message
        val bodyExtraTV = view?.findViewById<View>(R.id.extra) as TextView?
        bodyExtraTV?.text = extraMessage

        val positiveButton = view?.findViewById<View>(R.id.positive) as TextView?
        positiveButton?.let {
            it.text = positiveString
            setPositiveListener(it, object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The caller's listener runs before dismissal, so it sees the dialog still
                    // open.
                    listener?.onClick(v)
                    this@ExpandableSimpleDialog.dismiss()
                }
            })
        }

        val negativeButton = view?.findViewById<View>(R.id.negative) as TextView?
        negativeButton?.let {
            it.text = showMore
            setNegativeListener(it, object : View.OnClickListener {
                override fun onClick(v: View) {
                    bodyExtraTV?.let {
                        it.visibility = View.VISIBLE
                    }
                    // Clearing the listener and label makes later taps do nothing.
                    negativeButton.setOnClickListener(null)
                    negativeButton.text = ""
                }
            })
        }

        dismiss?.let {
            addOnDismissListener(it)
        }

        cancel?.let {
            addOnCancelListener(it)
        }

        // The view is set after all wiring is done, using the builder inherited from
        // GenericDialog.
        builder.setView(view)
    }
}

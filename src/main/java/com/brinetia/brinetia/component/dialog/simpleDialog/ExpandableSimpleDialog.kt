/*
 * Shows a titled message dialog whose second button reveals a hidden extra message once. The
 * positive button runs the optional caller listener and then dismisses. Dismiss and cancel
 * listeners are attached only when given, and the inflated view is passed to the builder at the
 * end of init.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog

class ExpandableSimpleDialog @JvmOverloads constructor(
    context: Context,
    dialogType: String, title: String, message: String, extraMessage: String,
    showMore: String, positiveString: String, positiveClick: View.OnClickListener? = null, dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null)
    : GenericDialog(context, dialogType) {

    private val contentView: View? = View.inflate(context, R.layout.dialog_expandable, null)

    init{
        contentView?.findViewById<TextView>(R.id.title)?.text = title
        contentView?.findViewById<TextView>(R.id.message)?.text = message
        // Kept in a local so the show-more handler can make this view visible later.
        val extra = contentView?.findViewById<TextView?>(R.id.extra)?.apply { text = extraMessage }

        contentView?.findViewById<TextView?>(R.id.positive)?.apply {
            text = positiveString
            setPositiveButton(this) { onPositiveClicked(positiveClick, it) }
        }


        contentView?.findViewById<TextView?>(R.id.negative)?.apply {
            text = showMore
            setNegativeButton(this) { onShowMoreClicked(extra, this, it) }
        }

        if (dismiss != null) setOnDismissListener(dismiss)
        if (cancel != null) setOnCancelListener(cancel)

        builder.setView(contentView)
    }

    private fun onPositiveClicked(onPositiveClick: View.OnClickListener?, v: View?) {
        onPositiveClick?.onClick(v)
        // The caller's listener runs before the dismiss, while the dialog is still open.
        dismiss()
    }

    /**
     * After the reveal, the listener is removed and the label is blanked, so the button has no
     * further effect.
     */
    private fun onShowMoreClicked(extra: TextView?, showMore: TextView, v: View?) {
        extra?.visibility = View.VISIBLE
        showMore.setOnClickListener(null)
        showMore.text = ""
    }
}

/*
 * Builds an install prompt whose title, numbered steps and button labels all come from the string
 * parameters of the "install_dialog" feature rather than from resources. Each view lookup may
 * yield null, so every text assignment and button wiring is skipped when its view is absent. Both
 * buttons run their optional callback and then dismiss the dialog. The dismiss and cancel
 * listeners are attached only when they are given.
 */
package com.brinetia.shared.dialogs.game

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.dialogs.base.GenericDialog
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.views.NumberedListTextView

class InstallDialog(
    context: Context,
    positiveClick: View.OnClickListener? = null,
    negativeClick: View.OnClickListener? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
    cancelListener: DialogInterface.OnCancelListener? = null
) : GenericDialog(context, "INSTALL") {
    private val view: View? = View.inflate(context, R.layout.dialog_install, null)

    init {
        // Grab the views
        val title = view?.findViewById<TextView>(R.id.title)
        val list = view?.findViewById<NumberedListTextView>(R.id.list)
        val positiveButton = view?.findViewById<TextView>(R.id.positive)
        val negativeButton = view?.findViewById<TextView>(R.id.negative)
        val feature = FeatureManager.getFeature("install_dialog")

        val titleParam = feature.getStringParam("title")
        val listParam = feature.getStringParam("message")
        val positiveParam = feature.getStringParam("positive")
        val negativeParam = feature.getStringParam("negative")

        title?.text = titleParam
        // Splits on a step number followed by a dot and a space, and also swallows any whitespace
        // before it. For example, "1. Open store 2. Tap install" gives "", "Open store" and "Tap
        // install"; the first item is empty because the text starts with a delimiter.
        val listItems = listParam.split("\\s*[0-9]+\\. ".toRegex())
        list?.setText(listItems)
        positiveButton?.text = positiveParam
        negativeButton?.text = negativeParam

        // Handle the positive button
        if (positiveButton != null) {
            setPositiveButton(positiveButton, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    positiveClick?.onClick(v)
                    dismiss() // Always dismiss the dialog
                }
            })
        }

        // Handle the negative button
        if (negativeButton != null) {
            setNegativeButton(negativeButton, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    negativeClick?.onClick(v)
                    dismiss() // Always dismiss the dialog
                }
            })
        }

        // The dismiss listeners should still be called after the click actions are invoked
        dismissListener?.let { setOnDismissListener(it) }
        // The cancel listener is set separately from the dismiss listener, so each fires through
        // its own path.
        cancelListener?.let { setOnCancelListener(it) }

        b().setView(view)
    }
}

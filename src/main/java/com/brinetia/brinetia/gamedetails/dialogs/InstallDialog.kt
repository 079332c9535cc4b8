/*
 * Builds the install prompt from a layout whose title, button labels and numbered message can each
 * be replaced by the remote "install_dialog" feature. The message is split into items for a
 * numbered list view. Each button runs the caller's click listener and then closes the dialog. The
 * caller's dismiss and cancel listeners are attached before the view is passed to the builder.
 */
package com.brinetia.brinetia.gamedetails.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.NumberedListTextView

class InstallDialog(
    context: Context,
    positiveClick: View.OnClickListener? = null,
    negativeClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null,
) : GenericDialog(context, "INSTALL") {

    private val view: View? = View.inflate(context, R.layout.dialog_install, null)

    init {
        val titleView = view?.findViewById<TextView>(R.id.title)
        val listView = view?.findViewById<NumberedListTextView>(R.id.list)
        val positiveView = view?.findViewById<TextView>(R.id.positive)
        val negativeView = view?.findViewById<TextView>(R.id.negative)

        var fullText = context.getString(R.string.install_dialog_message)

        val feature = FeatureManager.getFeature("install_dialog")
        // Overrides apply only while the feature is enabled, and each one only when its parameter
        // is non-empty; otherwise the layout text or string resource stays.
        if (feature.enabled) {
            if (feature.getStringParam("title").isNotEmpty()) {
                titleView?.text = feature.getStringParam("title")
            }
            if (feature.getStringParam("positive").isNotEmpty()) {
                positiveView?.text = feature.getStringParam("positive")
            }
            if (feature.getStringParam("negative").isNotEmpty()) {
                negativeView?.text = feature.getStringParam("negative")
            }
            if (feature.getStringParam("message").isNotEmpty()) {
                fullText = feature.getStringParam("message")
            }
        }

        // The message is a numbered list ("1. ...  2. ..."), split into its items
        val msg = fullText.split("\\s*[0-9]+\\. ".toRegex())
        // A message "1. Open 2. Tap" splits into "", "Open" and "Tap", because the leading number
        // leaves an empty first item.
        listView?.setText(msg)

        positiveView?.let { view ->
            setPositiveListener(view) {
                // dismiss() here is the dialog's own method, not the constructor parameter of that
                // name, so the caller's listener runs first and then the dialog closes.
                positiveClick?.onClick(it)
                dismiss()
            }
        }
        negativeView?.let { view ->
            setNegativeListener(view) {
                negativeClick?.onClick(it)
                dismiss()
            }
        }
        dismiss?.let {
            addOnDismissListener(it)
        }
        cancel?.let {
            addOnCancelListener(it)
        }
        builder.setView(view)
    }
}

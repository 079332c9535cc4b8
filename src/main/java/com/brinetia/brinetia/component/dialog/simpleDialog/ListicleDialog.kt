/*
 * Extends SimpleDialog with a layout that puts optional preface text and optional postface text
 * around a TextList built from a string. SimpleDialog gets an empty message and the title and
 * positive label as Strings. The preface, postface and list views are looked up in rootView; empty
 * preface or postface text hides its view. The secondary constructor and ListicleDialogParams
 * cover the common fields; dismiss, cancel, titleImageId and dismissOnPositive keep their defaults
 * there.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.textListView.TextList

class ListicleDialog(
    context: Context,
    dialogType: String, title: CharSequence, prefaceText: CharSequence, listText: String,
    postfaceText: CharSequence, positiveString: CharSequence, negativeString: CharSequence = "",
    positiveClick: View.OnClickListener? = null, negativeClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null, cancel: DialogInterface.OnCancelListener? = null,
    titleImageId: Int = 0, dismissOnPositive: Boolean = true,
    override val preventCancel: Boolean = false, private val bulletPoints: Boolean = false)
    : SimpleDialog(context, dialogType, title.toString(), "", positiveString.toString(), negativeString, positiveClick,
                negativeClick, dismiss, cancel, titleImageId, dismissOnPositive) {

    /**
     * Only positiveClick is taken from params among the listeners; negativeClick stays null.
     */
    constructor(params: ListicleDialogParams, preventCancel: Boolean = false, bulletPoints: Boolean = false) : this(
        params.context, params.dialogType, params.title, params.prefaceText, params.listText,
        params.postfaceText, params.positiveString, params.negativeString, params.positiveClick,
        preventCancel = preventCancel, bulletPoints = bulletPoints)

    init{
        rootView?.findViewById<TextView?>(R.id.preface)?.apply {
            if (prefaceText.isEmpty()) this.visibility = View.GONE
            else {
                this.text = prefaceText
                // LinkMovementMethod makes link spans in the CharSequence clickable.
                this.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        rootView?.findViewById<TextView?>(R.id.postface)?.apply {
            if (postfaceText.isEmpty()) this.visibility = View.GONE
            else {
                this.text = postfaceText
                this.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        rootView?.findViewById<TextList?>(R.id.list)?.apply {
            this.bulletPoints = bulletPoints
            setText(listText)
        }
    }

    /**
     * Supplies the numbered-list layout that holds the preface, list and postface ids.
     */
    override fun createContentView(): View { return View.inflate(context, R.layout.dialog_generic_numbered_list, null) }

    class ListicleDialogParams(val context: Context, val dialogType: String, val title: String, val prefaceText: CharSequence,
                               val listText: String, val postfaceText: CharSequence, val positiveString: String,
                               val negativeString: String = "", val positiveClick: View.OnClickListener? = null)
}

/*
 * Provides a SimpleDialog variant whose content comes from a scrollable layout with a title. It
 * passes every constructor argument on to SimpleDialog, turning title and positiveString into
 * String first.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.brinetia.brinetia.R

class SimpleScrollDialog(
    context: Context,
    dialogType: String,
    title: CharSequence,
    message: CharSequence,
    positiveString: CharSequence,
    negativeString: CharSequence = "",
    positiveClick: View.OnClickListener? = null,
    negativeClick: View.OnClickListener? = null,
    dismiss: DialogInterface.OnDismissListener? = null,
    cancel: DialogInterface.OnCancelListener? = null,
    titleImageId: Int = 0,
    dismissOnPositive: Boolean = true
) : SimpleDialog(context, dialogType, title.toString(), message, positiveString.toString(), negativeString,
    positiveClick, negativeClick, dismiss, cancel, titleImageId, dismissOnPositive){

    /**
     * Supplies SimpleDialog's content view by inflating dialog_scrollable_with_title without a
     * parent.
     */
    override fun createContentView(): View {
        return View.inflate(context, R.layout.dialog_scrollable_with_title, null)
    }

}

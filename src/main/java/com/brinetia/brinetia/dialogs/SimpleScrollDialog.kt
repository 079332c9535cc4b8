/*
 * Builds the same dialog as SimpleDialog, passing every argument through unchanged and differing
 * only in the layout it inflates.
 */
package com.brinetia.brinetia.dialogs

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
) : SimpleDialog(
    context,
    dialogType,
    title,
    message,
    positiveString,
    negativeString,
    positiveClick,
    negativeClick,
    dismiss,
    cancel,
    titleImageId,
    dismissOnPositive
) {

    /**
     * This is the only override here. SimpleDialog's content view comes from this scrollable
     * titled layout instead of its default, and all other behaviour is inherited.
     */
    override fun inflate(): View? = View.inflate(context, R.layout.dialog_scrollable_with_title, null)

}

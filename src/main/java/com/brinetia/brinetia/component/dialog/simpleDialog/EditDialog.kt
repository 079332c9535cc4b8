/*
 * Builds a text-entry dialog on GenericDialog from an inflated layout with a title, a hinted
 * input, a positive button and a negative button. The positive button hands the entered text to
 * listener; the negative button and the cancel path call onDismiss. Subclasses change the layout
 * through getLayoutId, which is read when rootView is first used during construction.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import androidx.annotation.Keep

@Keep
open class EditDialog(
        context: Context,
        dialogType: String?,
        title: String?,
        message: CharSequence?,
        positiveString: Int,
        negativeString: Int,
        private var listener: Function1<Any?, Unit>?,
        private val onDismiss: (() -> Unit)?
) : GenericDialog(context, dialogType ?: "") {
    open fun getLayoutId(): Int = R.layout.dialog_generic_edit
    fun getContentView() = rootView

    /**
     * Declared before editText because editText's initializer reads it during construction, and
     * reading a lazy delegate that is not set yet would fail there.
     */
    private val rootView: View? by lazy { createContentView() }
    @SuppressLint("InflateParams")
    private fun createContentView(): View =
            View.inflate(context, getLayoutId(), null)

    @Suppress("LeakingThis")
    open val editText: EditText? = getContentView()?.findViewById<EditText>(R.id.edit)?.apply {
        hint = message
        filters = arrayOf(InputFilter.LengthFilter(1000))
    }

    private val positiveButton : TextView? by lazy {
        getContentView()?.findViewById(R.id.positive)
    }

    open fun isDismissible() = true

    init {
        getContentView()?.findViewById<TextView>(R.id.title)?.text = title
        getContentView()?.findViewById<TextView>(R.id.message)?.text = title
        positiveButton?.apply {
            setText(positiveString)
            setPositiveButton(this) {
                // Disabling the button blocks a second tap. The text is read only when the posted
                // block runs, so a subclass's override of editText is the one seen.
                it.isEnabled = false
                it.post {
                    listener?.invoke(editText?.text)
                    onDismiss?.invoke()
                }
            }
        }
        getContentView()?.findViewById<TextView>(R.id.negative)?.apply {
            setText(negativeString)
            setNegativeButton(this) {
                onDismiss?.invoke()
                dismiss()

            }
        }

        // Clearing listener stops a positive click that is already posted from passing the text
        // on.
        setOnCancelListener {
            if(isDismissible()){
                onDismiss?.invoke()
                listener = null
            }
        }
        builder.setView(getContentView())
    }

    open fun getListener() = listener
}

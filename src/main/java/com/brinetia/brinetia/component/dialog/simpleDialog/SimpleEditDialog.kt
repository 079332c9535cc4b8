/*
 * Builds an input dialog on GenericDialog: a lazily inflated view holds a title, a message, an
 * edit field capped at MAX_CHARACTERS and two buttons, which init wires before handing the view to
 * the builder. The positive button passes the field's text to onSubmit and then dismisses unless
 * dismissOnPositive is false. The negative button and a cancel both run onCancel. Subclasses
 * change the layout and the fields through the open members.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog

// This class creates a simple dialog that has a title and a message on the top,
// an input field in the centre, and 2 buttons on the bottom
open class SimpleEditDialog @JvmOverloads constructor(
    context: Context,
    dialogType: String,
    title: CharSequence,
    hint: CharSequence? = null,
    @StringRes positiveString: Int,
    @StringRes negativeString: Int = R.string.empty_string,
    onSubmit: ((String) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) : GenericDialog(context, dialogType) {

    companion object {
        /**
         * Applied through InputFilter.LengthFilter, so typed or pasted text past 1000 characters
         * is cut off.
         */
        const val MAX_CHARACTERS: Int = 1000
    }

    /**
     * Lazy, so its first access during construction reads the layout getter, which a subclass may
     * override; layout has no backing field, so the override already applies at that point.
     */
    val view: View? by lazy { View.inflate(context, layout, null) }

    protected open val editText: EditText? = view?.findViewById<EditText>(R.id.edit)?.apply {
        this.hint = hint
        this.filters = arrayOf(
            InputFilter.LengthFilter(MAX_CHARACTERS)
        )
    }

    /**
     * Read only at click time in onPositiveClicked; a subclass that overrides it with false keeps
     * the dialog open, for example to show setError.
     */
    protected open val dismissOnPositive: Boolean = true
    protected val positive: TextView? by lazy { view?.findViewById<TextView>(R.id.positive) }
    protected val negative: TextView? by lazy { view?.findViewById<TextView>(R.id.negative) }
    protected open val onCancel: (() -> Unit)? = onCancel
    protected open var onSubmit: ((String) -> Unit)? = onSubmit

    protected open val layout: Int
        get() = R.layout.dialog_generic_edit

    init {
        view?.findViewById<TextView>(R.id.title)?.text = title
        view?.findViewById<TextView>(R.id.message)?.text = title
        positive?.apply {
            setText(positiveString)
            setPositiveButton(this, listener = ::onPositiveClicked)
        }
        view?.findViewById<TextView>(R.id.negative)?.apply {
            setText(negativeString)
            setNegativeButton(this, listener = ::onNegativeClicked)
        }
        // Routes a cancel to the same onCancel callback that the negative button runs.
        setOnCancelListener(::onDismissed)

        builder.setView(view)

    }

    /**
     * Puts code back in the field, shows the error and focuses the field; returns the dialog for
     * chaining.
     */
    fun setError(code: String, error: String): SimpleEditDialog {
        editText?.setText(code)
        editText?.setError(error)
        editText?.requestFocus()
        return this
    }

    private fun onDismissed(di: DialogInterface) {
        onCancel?.invoke()
    }

    private fun onPositiveClicked(view: View) {
        // Falls back to an empty string when the field or its text is null, so onSubmit gets a
        // non-null String.
        val s = editText?.text?.toString() ?: ""
        onSubmit?.invoke(s)

        if (dismissOnPositive) {
            dismiss()
        }
    }

    /**
     * Runs onCancel before dismissing, as a cancel through onDismissed does.
     */
    private fun onNegativeClicked(view: View) {
        onCancel?.invoke()
        dismiss()
    }

}

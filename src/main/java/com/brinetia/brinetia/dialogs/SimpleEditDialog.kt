package com.brinetia.brinetia.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.brinetia.brinetia.R

/**
 * This class acts like the [SimpleDialog], but is more geared towards receiving user feedback via
 * a dialog.
 *
 * By default, [onSubmit] receives the input of the edit text of the dialog directly after clicking
 * the positive button, and the dialog is then dismissed. Can be changed by overriding
 * [shouldDismissOnPositive].
 *
 * Should really be used for dialogs where text feedback is needed from a user.
 *
 * @see GenericDialog
 */

@Suppress("unused")
open class SimpleEditDialog @JvmOverloads constructor(
    context: Context,
    dialogType: String,

    title: String,
    @StringRes hint: Int = R.string.empty_string,
    @StringRes positiveString: Int,
    @StringRes negativeString: Int = R.string.empty_string,

    protected open val onSubmit: ((String) -> Unit)? = null,
    protected open val onCancel: (() -> Unit)? = null

) : GenericDialog(context, dialogType) {

    companion object {
        const val MAX_CHARACTERS = 1000
    }

    /**
     * Inflated once on first access, which happens during construction; it calls the overridable
     * getLayoutRes(), so an override must not depend on subclass state.
     */
    val view: View? by lazy {
        View.inflate(context, getLayoutRes(), null)
    }

    /**
     * Input longer than MAX_CHARACTERS is cut off by the filter, so onSubmit never receives more
     * than 1000 characters.
     */
    protected open val editText: EditText? = view?.findViewById<EditText?>(R.id.edit)?.apply {
        setHint(hint)
        filters = arrayOf(InputFilter.LengthFilter(MAX_CHARACTERS))
    }

    protected val positive by lazy {
        view?.findViewById<TextView?>(R.id.positive)
    }

    private val negative by lazy {
        view?.findViewById<TextView?>(R.id.negative)
    }

    /**
     * Read only through shouldDismissOnPositive(); subclasses change dismissal by overriding that
     * method.
     */
    private val dismissOnPositive = true

    private var closeHandled = false

    protected open fun shouldDismissOnPositive() = dismissOnPositive

    protected open fun getLayoutRes() = R.layout.dialog_generic_edit

    init {
        view?.findViewById<TextView?>(R.id.message)?.setText(title)

        positive?.run {
            setText(positiveString)
            // The text is read when the button is clicked, not here, so an overriding editText is
            // already set by then. A missing edit text submits "".
            setPositiveListener(this, View.OnClickListener {
                this@SimpleEditDialog.onSubmit?.invoke(this@SimpleEditDialog.editText?.text?.toString() ?: "")
                // onSubmit runs before dismissal, so the dialog is still showing while the
                // callback runs.
                if(shouldDismissOnPositive()) {
                    closeHandled = true
                    dismiss()
                }
            })
        }

        view?.findViewById<TextView?>(R.id.negative)?.run {
            setText(negativeString)
            setNegativeListener(this, View.OnClickListener {
                closeHandled = true
                this@SimpleEditDialog.onCancel?.invoke()
                dismiss()
            })
        }

        // onCancel is also wired to dismissal, but fires there only when no button or cancel has
        // already handled the close.
        addOnDismissListener(DialogInterface.OnDismissListener {
            if(!closeHandled) this@SimpleEditDialog.onCancel?.invoke()
            closeHandled = false
        })

        addOnCancelListener(DialogInterface.OnCancelListener {
            closeHandled = true
            this@SimpleEditDialog.onCancel?.invoke()
        })

        builder.setView(view)
    }

    /**
     * Puts code back into the field and shows error on it; returns this so calls can be chained.
     */
    fun setError(code: String, error: String) = this.apply {
        editText?.setText(code)
        editText?.error = error
    }

}

/*
 * Builds a titled message dialog on top of GenericDialog, passing dialogType through to it. A
 * layout is inflated lazily, and the init block fills in its title, optional title image, message
 * and two buttons. It then registers the dismiss and cancel listeners and hands the view to the
 * inherited builder. A second constructor turns string resource IDs into text with
 * context.getString and delegates to the primary one. After construction, the chainable methods
 * can enable message links or enlarge the title image.
 */
package com.brinetia.brinetia.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton

open class SimpleDialog
/**
 * JvmOverloads generates Java overloads for the trailing defaulted parameters, so Java callers can
 * leave out everything after positiveString.
 */
@JvmOverloads
constructor(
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
) : GenericDialog(context, dialogType) {

    private companion object {

        private const val LARGE_IMAGE_SIZE = 24
        private const val LARGE_MARGIN_END = 12

    }

    @JvmOverloads
    constructor(
        context: Context,
        dialogType: String,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveString: Int,
        @StringRes negativeString: Int = R.string.empty_string,
        positiveClick: View.OnClickListener? = null,
        negativeClick: View.OnClickListener? = null,
        dismiss: DialogInterface.OnDismissListener? = null,
        cancel: DialogInterface.OnCancelListener? = null,
        titleImageId: Int = 0,
        dismissOnPositive: Boolean = true
    ) : this(
        context, dialogType,
        context.getString(title), context.getString(message),
        context.getString(positiveString), context.getString(negativeString),
        positiveClick, negativeClick,
        dismiss, cancel, titleImageId, dismissOnPositive
    )

    // Both lazy delegates must be declared above the init block, because Kotlin runs initializers
    // in textual order and init reads them.
    private val view: View? by lazy { inflate() }
    private val messageView: TextView? by lazy { view?.findViewById(R.id.message) }

    // Runs on the first access of view, which happens inside this class's init block, so an
    // override executes before any subclass properties are initialized.
    open protected fun inflate() : View? {
        return View.inflate(this.context, R.layout.dialog_generic_with_title, null)
    }

    init {
        // Title text
        if (title.isEmpty()) {
            // An empty title hides the whole header, so a title image is never shown without a
            // title.
            view?.findViewById<TextView>(R.id.title)?.visibility = View.GONE
            view?.findViewById<View>(R.id.title_line)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.title_image)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.title)?.setText(title)
            view?.findViewById<ImageView>(R.id.title_image)?.apply {
                // A titleImageId of 0 means no image, and the view is collapsed with GONE rather
                // than left as empty space.
                if (titleImageId != 0) {
                    this.visibility = View.VISIBLE
                    this.setImageDrawable(context.createDrawable(titleImageId))
                } else {
                    this.visibility = View.GONE
                }
            }
        }
        // Message
        messageView?.setText(message)
        // Positive and negative buttons
        view?.findViewById<ShrinkableBrinetiaButton>(R.id.positive)?.apply {
            // mainString keeps the label as plain text; spinner size, color and margins configure
            // the button's spinner.
            this.setText(positiveString)
            this.mainString = positiveString.toString()
            this.setSpinnerSize(24)
            this.setSpinnerColor(R.attr.colorAccent)
            val margins = ScreenUtils.getPixels(context, 15)
            this.setSpinnerMargins(margins, margins)
            addPositiveClickListener(positiveClick, dismissOnPositive)
        }
        view?.findViewById<ShrinkableBrinetiaButton>(R.id.negative)?.apply {
            this.setText(negativeString)
            this.mainString = negativeString.toString()
            // The negative button always dismisses after the caller's callback, even when
            // negativeClick is null.
            setNegativeListener(this, View.OnClickListener {
                negativeClick?.onClick(it)
                dismiss()
            })
        }
        // Listen for dismiss / cancel
        if (dismiss != null) {
            addOnDismissListener(dismiss)
        }
        if (cancel != null) {
            addOnCancelListener(cancel)
        }
        // Build view
        builder.setView(view)
    }


    // Wraps positiveClick so the dialog dismisses afterwards only when dismissOnPositive is true.
    // A null positiveClick with dismissOnPositive true gives a plain close button.
    fun addPositiveClickListener(positiveClick: View.OnClickListener?, dismissOnPositive: Boolean) {
        view?.findViewById<ShrinkableBrinetiaButton>(R.id.positive)?.apply {
            setPositiveListener(this, View.OnClickListener {
                positiveClick?.onClick(it)
                if (dismissOnPositive) {
                    dismiss()
                }
            })
        }
    }

    // LinkMovementMethod lets link spans inside the message text receive taps. Returns this so
    // calls can be chained after construction.
    fun allowMessageLinks(): SimpleDialog {
        messageView?.movementMethod = LinkMovementMethod.getInstance()
        messageView?.setLinksClickable(true)
        return this
    }

    fun setLargeTitleImage(): SimpleDialog {
        view?.run {
            findViewById<ImageView>(R.id.title_image)?.apply {
                // The cast throws ClassCastException if the image's layout params are not
                // MarginLayoutParams. Reassigning layoutParams afterwards makes the view pick up
                // the new size and end margin.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.width = ScreenUtils.getPixels(this@SimpleDialog.context, LARGE_IMAGE_SIZE)
                params.height = ScreenUtils.getPixels(this@SimpleDialog.context, LARGE_IMAGE_SIZE)
                params.marginEnd = ScreenUtils.getPixels(this@SimpleDialog.context, LARGE_MARGIN_END)
                layoutParams = params
            }
        }
        return this
    }
}

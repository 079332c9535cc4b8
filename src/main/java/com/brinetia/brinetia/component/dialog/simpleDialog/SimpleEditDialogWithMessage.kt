/*
 * Extends the edit dialog with a layout that adds a message, an optional extra message and a
 * loader image, and reads its input from an EmailEditText. The base constructor inflates this
 * class's layout through the overridden getter before this class's init fills the message views.
 * addLoad and removeLoad go as a pair around ongoing work: the first hides the positive button and
 * spins the loader, and the second brings the button back and stops the animation.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.brinetia.common.extension.setInvisible
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.editText.EmailEditText
import com.brinetia.brinetia.util.image.LoadSpinner
import com.brinetia.brinetia.util.image.getLoadSpinner

open class SimpleEditDialogWithMessage(
    context: Context,
    dialogType: String,
    title: CharSequence,
    message: CharSequence,
    messageExtra: CharSequence? = null,
    hint: CharSequence? = null,
    @StringRes positiveString: Int,
    @StringRes negativeString: Int = R.string.empty_string,
    onSubmit: ((String) -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) : SimpleEditDialog(
    context,
    dialogType,
    title,
    hint,
    positiveString,
    negativeString,
    onSubmit,
    onCancel
) {

    /**
     * Set by addLoad and cancelled by removeLoad; each addLoad loads a new animation.
     */
    private var loadAnimation: Animation? = null

    override val layout: Int
        get() = R.layout.dialog_enter_text

    /**
     * Public, so callers can reach the field; setError and onPositiveClicked in the base class
     * read this override, so they work on R.id.input.
     */
    public override val editText: EmailEditText? = view?.findViewById<EmailEditText>(R.id.input)?.apply {
        this.hint = hint
        this.filters = arrayOf(
            InputFilter.LengthFilter(MAX_CHARACTERS)
        )
    }
    private val messageView: TextView? by lazy { view?.findViewById<TextView>(R.id.message) }
    private val messageExtraView: TextView? by lazy { view?.findViewById<TextView>(R.id.message_extra) }

    init {
        messageView?.text = message
        messageExtraView?.apply {
            // A null or empty extra hides the line with GONE so it takes no space; otherwise the
            // text is shown.
            if (messageExtra.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = messageExtra
                visibility = View.VISIBLE
            }
        }
    }

    fun addLoad() {
        loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // With 1000 ms and a linear interpolator, the loader turns at a constant speed through
        // each cycle.
        loadAnimation?.duration = 1000
        loadAnimation?.interpolator = LinearInterpolator()

        view?.findViewById<TextView>(R.id.positive)?.let {
            it.setInvisible()
        }
        // The loader takes the positive button's place and draws a spinner from getLoadSpinner
        // with colorAccent and LoadSpinner.XXS.
        view?.findViewById<ImageView>(R.id.loader)?.apply {
            visibility = View.VISIBLE
            setImageDrawable(this.context.getLoadSpinner(R.attr.colorAccent, LoadSpinner.XXS))
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadAnimation?.let {
                startAnimation(it)
            }
        }
    }

    fun removeLoad() {
        view?.findViewById<TextView>(R.id.positive)?.apply {
            visibility = View.VISIBLE
        }
        view?.findViewById<ImageView>(R.id.loader)?.apply {
            setImageDrawable(null)
            visibility = View.GONE
        }
        // If addLoad never ran, loadAnimation is null and nothing is cancelled.
        loadAnimation?.cancel()
    }

}

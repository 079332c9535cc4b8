/*
 * Extends the edit dialog with a message line, an optional extra message and a loading state for
 * the positive button. It supplies its own layout and text field, then fills in the message views
 * after the superclass has wired the buttons. addLoad and removeLoad work as a pair: the first
 * hides the positive button behind a spinning loader, and the second restores it.
 */
package com.brinetia.brinetia.dialogs

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.fontviews.EmailEditText
import com.brinetia.brinetia.imageutils.LoadSpinner
import com.brinetia.brinetia.imageutils.getLoadSpinner

open class SimpleEditDialogWithMessage(context: Context,
                                       dialogType: String,
                                       title: String,
                                       @StringRes message: Int,
                                       @StringRes messageExtra: Int = 0,
                                       @StringRes hint: Int = R.string.empty_string,
                                       @StringRes positiveString: Int,
                                       @StringRes negativeString: Int = R.string.empty_string,

                                       onSubmit: ((String) -> Unit)? = null,
                                       onCancel: (() -> Unit)? = null)
    : SimpleEditDialog(context, dialogType, title, hint, positiveString, negativeString, onSubmit, onCancel) {

    /**
     * The superclass reads editText through its getter on submit and in setError, so both use this
     * field. While the superclass constructor runs, this field is still null.
     */
    override val editText: EmailEditText? = view?.findViewById<EmailEditText?>(R.id.input)?.apply {
        setHint(hint)
        filters = arrayOf(InputFilter.LengthFilter(MAX_CHARACTERS))
    }

    val messageText by lazy {
        view?.findViewById<TextView?>(R.id.message)
    }

    val messageExtraText by lazy {
        view?.findViewById<TextView?>(R.id.message_extra)
    }

    /**
     * This is called from the superclass constructor when view is first inflated, before this
     * class's fields exist, so it must not depend on them.
     */
    override fun getLayoutRes() = R.layout.dialog_enter_text

    private var loadAnimation: Animation? = null

    fun addLoad() {
        loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout while the loader is
        // shown.
        view?.findViewById<TextView?>(R.id.positive)?.visibility = View.INVISIBLE

        view?.findViewById<ImageView?>(R.id.loader)?.apply {
            visibility = View.VISIBLE
            setImageDrawable(context.getLoadSpinner(R.attr.colorAccent, LoadSpinner.XXS))
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadAnimation?.let {
                startAnimation(it)
            }
        }
    }

    fun removeLoad() {
        view?.findViewById<TextView?>(R.id.positive)?.visibility = View.VISIBLE
        view?.findViewById<ImageView?>(R.id.loader)?.apply {
            setImageDrawable(null)
            visibility = View.GONE
        }
        // If addLoad was never called, loadAnimation is null and nothing is cancelled.
        loadAnimation?.cancel()
    }

    init {
        messageText?.setText(message)

        messageExtraText?.apply {
            // 0 is the default and is never a valid resource id, so it means there is no extra
            // message and the view is hidden.
            if (messageExtra == 0) {
                visibility = View.GONE
            } else {
                setText(messageExtra)
                visibility = View.VISIBLE
            }
        }
    }

}

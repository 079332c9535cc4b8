/*
 * Extends the text-entry dialog with the dialog_enter_text layout, an EmailEditText as the input,
 * a message line and an optional caption. editTextHint goes to the parent as its hint and is set
 * again here on the email field. resetLoader shows the positive button again and hides the loader
 * image.
 */
package com.brinetia.brinetia.component.dialog.simpleDialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.editText.EmailEditText
import androidx.annotation.Keep

@SuppressLint("NonConstantResourceId")
@Keep
open class EmailEditDialog(
        context: Context,
        dialogType: String?,
        title: String?,
        message: String?,
        subtitle : String? = null,
        editTextHint: String? = null,
        positiveString: Int,
        negativeString: Int = R.string.empty_string,
        listener: Function1<Any?, Unit>? = null,
        onDismiss: (() -> Unit)? = null
) : EditDialog(context, dialogType, title, editTextHint, positiveString, negativeString, listener, onDismiss) {
    /**
     * Final because the parent inflates this layout during its own construction, before this
     * class's fields exist.
     */
    final override fun getLayoutId(): Int = R.layout.dialog_enter_text
    /**
     * Replaces the parent's editText, so the positive click reads the text from this field.
     */
    final override val editText = getContentView()?.findViewById<EmailEditText>(R.id.input)?.apply {
        hint = editTextHint
        filters = arrayOf(InputFilter.LengthFilter(1000))
    }
    private val itemTextView: TextView? by lazy {
        getContentView()?.findViewById(R.id.message)
    }
    private val subtitleTextView : TextView? by lazy {
        getContentView()?.findViewById(R.id.caption)
    }

    private var loadingAnimation : Animation? = null

    init {
        itemTextView?.text = message
        subtitleTextView?.apply {
            // A null or empty subtitle takes the caption out of the layout entirely (GONE, not
            // INVISIBLE).
            if(subtitle.isNullOrEmpty())
                visibility = View.GONE
            else {
                text = subtitle
                visibility = View.VISIBLE
            }
        }
    }
    fun resetLoader(){
        getContentView()?.findViewById<TextView>(R.id.positive)?.visibility = View.VISIBLE
        getContentView()?.findViewById<ImageView>(R.id.loader)?.apply {
            setImageDrawable(null)
            visibility = View.GONE
        }
        loadingAnimation?.cancel()
    }
}

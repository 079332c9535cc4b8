/*
 * A tutorial speech bubble that inflates its own layout and shows or hides a skip button and a
 * title from two boolean XML attributes. Views are looked up lazily on first use, and skip-button
 * clicks are forwarded to the assignable skipClickListener. A shown title greets the local user by
 * name.
 */
package com.brinetia.brinetia.view.views.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper

class ImageSpeechBubble: SpeechBubbleView {

    /**
     * Receives the clicked skip button; while null, clicks do nothing.
     */
    var skipClickListener: ((View) -> Unit)? = null

    /**
     * The lookup waits until first use, so findViewById searches the inflated layout instead of
     * running when the field is initialized.
     */
    private val titleLazy = lazy { findViewById<TextView>(R.id.title) }
    private val skipButtonLazy = lazy { findViewById<View>(R.id.skip_button) }
    private val imageLazy = lazy { findViewById<ImageView>(R.id.welcome_image) }

    private val image by imageLazy
    private val skipButton by skipButtonLazy
    private val title by titleLazy

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Both flags default to false, so with no attributes the skip button and title start hidden.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageSpeechBubble,
            0, 0
        )
        val showSkip: Boolean
        val showTitle: Boolean
        try {
            // The flags are read by styleable index 0 and 1, so the attribute order in the
            // styleable decides which flag is which.
            showSkip = typedArray.getBoolean(0, false)
            showTitle = typedArray.getBoolean(1, false)
        } finally {
            typedArray.recycle()
        }
        showSkipButton(showSkip)
        showTitle(showTitle)
        skipButton.setOnClickListener { v -> dispatchSkipClick(v) }
    }

    private fun dispatchSkipClick(v: View) {
        skipClickListener?.invoke(v)
    }

    override fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_image_speech_bubble, this, true)
    }

    fun setImageResource(@DrawableRes imageId: Int) {
        image.setImageDrawable(context.createDrawable(imageId))
    }

    fun showSkipButton(show: Boolean) {
        skipButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTitle(show: Boolean) {
        title.visibility = if (show) {
            // If there is no local user or its name is null, the function returns before the
            // assignment, leaving the title's visibility as it was.
            val name = UserManager.localUser()?.name ?: return
            title.text = StringHelper.insertString(context, R.string.tutorial_welcome, name)
            View.VISIBLE
        } else View.GONE
    }
}

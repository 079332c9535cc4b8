/*
 * Speech bubble view with a welcome image, an optional personalised title and an optional skip
 * button. Every constructor runs the SpeechBubbleView constructor and then init. init reads
 * showSkipButton and showTitle from XML attributes, both false by default, and applies them. The
 * child views are looked up lazily on first use, so by then the layout must already be inflated
 * into this view.
 */
package com.brinetia.brinetia.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.views.SpeechBubbleView

class ImageSpeechBubble : SpeechBubbleView {
    //region -- Layout init --
    private val title: TextView by lazy {
        findViewById<TextView>(R.id.title)
    }
    private val skipButton: View by lazy {
        findViewById<View>(R.id.skip_button)
    }
    private val image: ImageView by lazy {
        findViewById<ImageView>(R.id.welcome_image)
    }

    /**
     * It is read at click time, so it can be set or replaced at any point after construction.
     */
    var skipClickListener: ((View) -> Unit)? = null

    fun setImageResource(@DrawableRes imageId: Int) {
        image.setImageDrawable(context.createDrawable(imageId))
    }

    fun showSkipButton(show: Boolean) {
        skipButton.isVisible = show
    }

    fun showTitle(show: Boolean) {
        title.isVisible =
            if (show) {
                // Without a local user name the title is left untouched
                val name = UserManager.localUser()?.name ?: return
                title.text = StringHelper.insertString(context, R.string.tutorial_welcome, name)
                true
            } else {
                false
            }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageSpeechBubble,
            0,
            0,
        )
        val showSkipButton: Boolean
        val showTitle: Boolean
        // The attributes are read into locals inside try, so the TypedArray is recycled before any
        // view is touched, even if reading throws.
        try {
            showSkipButton = typedArray.getBoolean(
                R.styleable.ImageSpeechBubble_showSkipButton,
                false,
            )
            showTitle = typedArray.getBoolean(R.styleable.ImageSpeechBubble_showTitle, false)
        } finally {
            typedArray.recycle()
        }
        showSkipButton(showSkipButton)
        showTitle(showTitle)
        // The click wrapper is installed once; clicks do nothing while skipClickListener is null.
        skipButton.setOnClickListener {
            skipClickListener?.invoke(it)
        }
    }

    override fun inflateLayout() {
        // With attachToRoot true, the inflated children go directly into this view.
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.view_image_speech_bubble,
                this,
                true,
            )
    }

    //endregion Layout init

    //region Constructors
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }
    //endregion Constructors
}

/*
 * Shows a bullet icon beside text, taking settings from XML attributes once, when the view is
 * built. initView inflates the layout, reads the typed attributes, and then applies text, weight,
 * size, colour, icon size and padding. setupBulletPoint builds the text with an optional red
 * asterisk; it is public and can replace the text later, after textView is bound.
 */
package com.brinetia.brinetia.component.text.textListView

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable

/**
 * A bullet icon beside a text, configured from BrinetiaBulletPoint XML attributes.
 */
class BrinetiaBulletPoint : ConstraintLayout {
    /**
     * Bound in initView before setupBulletPoint first runs; setupBulletPoint needs it.
     */
    private lateinit var textView : BrinetiaTextView
    var state : Boolean = false
        private set
        get() : Boolean {
            return field
        }

    /**
     * Without attrs every setting uses its default: empty text, greyC4 colour, normal text size,
     * no asterisk.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.component_bullet_point, this, true)

        val defaultTextSize = context.resources.getDimension(R.dimen.text_size_normal)
        val defaultIconSize = context.resources.getDimension(R.dimen.bullet_point_size)
        val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.bullet_point_padding_normal)

        val weight: Boolean
        val text: String
        val color: Int
        val textSize: Float
        val iconSize: Float
        val useAsterisk: Boolean
        val iconPadding: Int
        // Attributes are read by styleable index, so these numbers must match the order declared
        // for BrinetiaBulletPoint.
        context.theme.obtainStyledAttributes(attrs, R.styleable.BrinetiaBulletPoint, -1, 0).apply {
            try {
                weight = getBoolean(5, false)
                text = getString(4) ?: ""
                color = getColor(6, ContextCompat.getColor(context, R.color.greyC4))
                textSize = getDimension(7, defaultTextSize)
                // Without its own attribute the icon takes the resolved text size, so text and
                // icon share one pixel size.
                iconSize = getDimension(3, textSize)
                useAsterisk = getBoolean(1, false)
                iconPadding = getDimensionPixelSize(2, defaultPadding)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        textView = findViewById(R.id.bullet_point_text)
        if(weight){
            textView.setTextWeight(1)
        }
        setupBulletPoint(text, useAsterisk)
        // Pixel units because getDimension already returned pixels; using SP here would scale the
        // size twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(color)

        val icon = context.createDrawable(R.drawable.circle_numbered_list_grey)
        val imageView = findViewById<ImageView>(R.id.bullet_point)
        // If the icon has no layout params yet, the size is not applied.
        imageView.layoutParams?.height = iconSize.toInt()
        imageView.layoutParams?.width = iconSize.toInt()
        imageView.setImageDrawable(icon)

        // The padding value is applied only as bottom padding on the text.
        textView.setPadding(0, 0, 0, iconPadding)
    }

    /**
     * Replaces the whole text. With useAsterisk, the asterisk symbol is appended, and a span
     * colours it veryRed across its full length while the given text keeps the text view's colour.
     */
    fun setupBulletPoint(text: CharSequence, useAsterisk : Boolean){
        val finalText = SpannableStringBuilder(text)
        if(useAsterisk){
            val string = context.getString(R.string.symbol_asterisk)
            val span = SpannableString(context.getString(R.string.symbol_asterisk))
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.veryRed)),
                0,
                string.length,
                0)

            finalText.append(span)
        }

        textView.text = finalText
    }
}

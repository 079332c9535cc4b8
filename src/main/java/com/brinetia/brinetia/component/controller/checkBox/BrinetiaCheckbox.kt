/*
 * A compound checkbox: a layout is inflated into this ConstraintLayout, styled from XML
 * attributes, and a click on its clickable area flips a boolean state. The state and the accent
 * flag pick one of four theme-attribute icons. The listener hears about changes made by clicks but
 * not about the initial state set during construction. Callers supply text and the listener after
 * construction through setCheckboxText, setOnStateChanged or setupCheckbox.
 */
package com.brinetia.brinetia.component.controller.checkBox

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.util.screen.ScreenUtils

class BrinetiaCheckbox : ConstraintLayout {
    private lateinit var mCheckboxView: ImageView
    lateinit var textView: BrinetiaTextView
    private var mAccent: Boolean = false
    private var mOnStateInfoListener: ((newValue: Boolean) -> Unit )? = null
    /**
     * Overwritten during construction with the defaultState attribute; only updateState changes
     * it, so outside code can read it while clicks alone flip it.
     */
    var state: Boolean = true
        private set

    constructor(context: Context) : super(context) {
        initAttributes(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.button_checkbox, this, true)
        // Pixel fallbacks from ScreenUtils; the same default serves as both the text size and the
        // icon size.
        val defaultSize = ScreenUtils.getPixels(context, 14f)
        val defaultMarginTop = ScreenUtils.getPixels(context, 13f)
        // Styleable indices are read by position, so they must match the attribute order declared
        // for BrinetiaCheckbox.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.BrinetiaCheckbox,
            -1,
            0
        ).apply {
            val accent: Boolean
            val useRobotoBold : Boolean
            val checkboxText : String?
            val textColor: Int
            val textSize: Float
            val checkboxSize: Float
            val checkboxMarginTop: Int
            val defaultState : Boolean
            // Values are copied into locals so they outlive recycle(), and the finally block
            // recycles the TypedArray even if a read throws.
            try {
                accent = getBoolean(0, false)
                useRobotoBold = getBoolean(4, false)
                checkboxText = getString(3)
                // The fallback is the theme's primary text color, resolved from its attribute.
                textColor = getColor(5, context.getAttrColor(R.attr.colorPrimaryText))
                textSize = getDimension(6, defaultSize.toFloat())
                checkboxSize = getDimension(1, defaultSize.toFloat())
                checkboxMarginTop = getDimensionPixelOffset(2, defaultMarginTop)
                defaultState = getBoolean(7, true)
            } finally {
                recycle()
            }
            mAccent = accent
            textView = findViewById(R.id.brinetia_checkbox_text)

            if (useRobotoBold) {
                textView.setTextWeight(1)
            }

            textView.text = checkboxText ?: ""
            // COMPLEX_UNIT_PX is used because getDimension already returned pixels, and the
            // default unit would scale the value a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.setTextColor(textColor)

            mCheckboxView = findViewById(R.id.brinetia_checkbox_button)

            ((mCheckboxView.layoutParams as? MarginLayoutParams)?.apply {
                this.height = checkboxSize.toInt()
                this.width = checkboxSize.toInt()
                this.topMargin = checkboxMarginTop
            })
            // Reassigning layoutParams makes the icon lay out again with the new size and margin.
            mCheckboxView.layoutParams = (mCheckboxView.layoutParams as? MarginLayoutParams)
            // Silent, so the initial state (true when the attribute is absent) never reaches a
            // listener.
            updateState(defaultState, true)

            // Clicks are taken by a separate view from the layout; if the layout has no such view,
            // the checkbox ignores clicks.
            findViewById<View?>(R.id.brinetia_checkbox_clickable)?.setOnClickListener {
                onCheckboxClicked(this@BrinetiaCheckbox, it)
            }
        }
    }

    private fun onCheckboxClicked(view: BrinetiaCheckbox, clickedView: View) {
        updateState(!view.state, false)
    }

    /**
     * Stores the state, swaps the icon, and notifies the listener unless silent; for example, true
     * with accent selects brinetia_checkbox_accent_selected, and false without accent selects
     * brinetia_checkbox_unselected.
     */
    private fun updateState(newValue: Boolean, silent: Boolean = false) {
        this.state = newValue
        val iconResId = when (newValue) {
            true -> if (mAccent) R.attr.brinetia_checkbox_accent_selected else R.attr.brinetia_checkbox_selected
            false -> if (mAccent) R.attr.brinetia_checkbox_accent_unselected else R.attr.brinetia_checkbox_unselected
        }
        // The ids passed here are theme attribute ids (R.attr), not drawable ids.
        mCheckboxView.setImageDrawable(context.createDrawable(iconResId))
        // A new drawable may have a different intrinsic size, so layout is requested again.
        mCheckboxView.requestLayout()
        if (!silent) mOnStateInfoListener?.invoke(newValue)
    }

    fun setCheckboxText(text: CharSequence) {
        textView.text = text
    }

    fun setOnStateChanged(onStateChange: (newValue: Boolean) -> Unit) {
        mOnStateInfoListener = onStateChange
    }

    /**
     * Sets the text, optionally followed by the asterisk string in the warningText theme color,
     * and replaces any listener set earlier.
     */
    fun setupCheckbox(text: CharSequence, useAsterisk: Boolean, onStateChange: (value: Boolean) -> Unit) {
        val builder = SpannableStringBuilder(text)
        if (useAsterisk) {
            builder.append(
                SpannableString(context.getString(R.string.symbol_asterisk))
                    .apply {
                        val spanColor = context.getAttrColor(R.attr.warningText)
                        // The span is set on the asterisk string before it is appended, so only
                        // the asterisk is recolored and the caller's text spans stay intact.
                        setSpan(ForegroundColorSpan(spanColor), 0, length, 0)
                    }
            )
        }
        textView.text = builder
        mOnStateInfoListener = onStateChange
    }
}

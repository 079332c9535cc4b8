/*
 * A radio button that, from every constructor, applies the theme's colorPrimaryText as text color
 * and, outside the layout editor preview, a typeface from TypefaceManager.
 */
package com.brinetia.brinetia.component.controller.button

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.brinetia.common.util.text.TypefaceManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor

class BrinetiaRadioButton : AppCompatRadioButton {

    constructor(context: Context) : super(context) {
        applyStyle(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyle(context, attrs)
    }

    private fun applyStyle(
        context: Context,
        attributeSet: AttributeSet? = null
    ) {
        // Typeface loading is skipped in the layout editor preview, where isInEditMode is true,
        // but the text color below is still applied there.
        if (!isInEditMode) {
            this.typeface = TypefaceManager.getTypeface(0)
        }
        this.setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
    }
}

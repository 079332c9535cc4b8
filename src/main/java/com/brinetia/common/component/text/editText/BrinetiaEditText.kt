/*
 * An AppCompatEditText whose constructors read a weight from the BrinetiaTextView styleable, apply
 * the matching typeface from TypefaceManager and tighten letter spacing. setKeyboardAction sends
 * the IME done action and the enter key to a callback.
 */
package com.brinetia.common.component.text.editText

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.brinetia.common.R
import com.brinetia.common.util.text.TypefaceManager

open class BrinetiaEditText : AppCompatEditText {
    /**
     * Stays 0 when the weight attribute is absent.
     */
    private var textWeight: Int = 0
    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BrinetiaTextView, 0, 0).apply {
            try {
                // Reads index 0 of the BrinetiaTextView styleable as the weight, and defaults to 0
                // when no attributes are given.
                textWeight = this.getInt(0, textWeight)
            } finally {
                recycle()
            }
        }

        typeface = TypefaceManager.getTypeface(textWeight)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The value is in ems, so a small negative amount draws characters slightly closer;
            // the setter exists only from Lollipop on.
            this.letterSpacing = -.01F
        }
    }

    /**
     * calls the callback on the keyboard done action or the enter key
     */
    fun setKeyboardAction(callback: () -> Boolean) {
        this.setOnEditorActionListener { _, id, event ->
            when (id) {
                // The enter key arrives as IME_NULL. The callback runs for a null event or key
                // down, and key up is reported as handled without a second call; for done and
                // enter down, the callback's result decides whether the action is consumed.
                EditorInfo.IME_NULL -> if (event == null || event.action == KeyEvent.ACTION_DOWN) callback() else true
                EditorInfo.IME_ACTION_DONE -> callback()
                else -> false
            }
        }
    }
}

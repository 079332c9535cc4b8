/*
 * Enables uniform auto-sizing between 14 and 15 dp in 1 dp steps, so the text view can only pick
 * 14 or 15.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

internal class TitleAutoSizeAction(private val textView: TextView) : () -> Unit {
    override operator fun invoke() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            14,
            15,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
    }
}

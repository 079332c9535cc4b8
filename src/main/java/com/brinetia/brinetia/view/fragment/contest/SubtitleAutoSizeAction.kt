/*
 * Enables uniform auto-sizing on the text view, so the text may shrink from 14 down to 5 dp in 1
 * dp steps.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

internal class SubtitleAutoSizeAction(private val textView: TextView) : () -> Unit {
    override operator fun invoke() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            5,
            14,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
    }
}

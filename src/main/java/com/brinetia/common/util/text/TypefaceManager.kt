/*
 * Keeps one process-wide set of three typefaces and hands them out by weight code.
 * registerTypefaces fills all three at once. Until it is called, the bold and extra bold getters
 * fall back to the platform bold face and the standard getter falls back to the platform default.
 */
package com.brinetia.common.util.text

import android.graphics.Typeface
import kotlin.jvm.JvmOverloads

object TypefaceManager {

    const val TYPEFACE_STANDARD  = 0
    const val TYPEFACE_BOLD      = 1
    const val TYPEFACE_EXTRA     = 2
    const val TEXT_SPACING_ADJUSTMENT = -0.01f

    private var registeredStandardTypeface: Typeface? = null
    private var registeredBoldTypeface: Typeface? = null
    private var registeredExtraBoldTypeface: Typeface? = null

    val boldTypeface: Typeface
        get() = registeredBoldTypeface ?: Typeface.DEFAULT_BOLD

    val extraBoldTypeface: Typeface
        get() = registeredExtraBoldTypeface ?: Typeface.DEFAULT_BOLD

    val standardTypeface: Typeface
        get() = registeredStandardTypeface ?: Typeface.DEFAULT

    @JvmOverloads
    fun getTypeface(weight: Int = TYPEFACE_STANDARD): Typeface {
        // Any code other than 1 or 2 yields the standard typeface, negative codes included.
        return when (weight) {
            TYPEFACE_BOLD           -> boldTypeface
            TYPEFACE_EXTRA          -> extraBoldTypeface
            else                    -> standardTypeface
        }
    }

    fun registerTypefaces(standard: Typeface, bold: Typeface, extraBold: Typeface) {
        registeredStandardTypeface   = standard
        registeredBoldTypeface = bold
        registeredExtraBoldTypeface = extraBold
    }

}

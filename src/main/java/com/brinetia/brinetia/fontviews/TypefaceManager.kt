/*
 * Lazily loads three rounded font weights from the app's assets and keeps each in its own field,
 * so later requests for the same weight reuse one Typeface instead of reading the asset again.
 * getTypeface maps a weight constant to one of the three getters.
 */
package com.brinetia.brinetia.fontviews

import android.content.Context
import android.graphics.Typeface

object TypefaceManager {

    const val TYPEFACE_STANDARD = 0
    const val TYPEFACE_BOLD = 1
    const val TYPEFACE_EXTRA = 2

    const val TEXT_SPACING_ADJUSTMENT = -0.01f

    private var mStandardTypeface : Typeface? = null
    private var mBoldTypeface : Typeface? = null
    private var mExtraBoldTypeface: Typeface? = null

    /**
     * A null field means the weight has not been loaded yet; the first call creates it from the
     * asset and stores it for every later call.
     */
    fun getBoldTypeface(context: Context): Typeface {
        if (mBoldTypeface != null) {
            return mBoldTypeface!!
        }
        val typeface = Typeface.createFromAsset(
            context.assets,
            "fonts/MPLUSRounded1c-Bold.ttf"
        )
        mBoldTypeface = typeface
        return typeface
    }

    fun getExtraBoldTypeface(context: Context) : Typeface {
        if (mExtraBoldTypeface != null) {
            return mExtraBoldTypeface!!
        }
        val typeface = Typeface.createFromAsset(
            context.assets,
            "fonts/MPLUSRounded1c-ExtraBold.ttf"
        )
        mExtraBoldTypeface = typeface
        return typeface
    }

    fun getStandardTypeface(context: Context): Typeface {
        if (mStandardTypeface != null) {

            return mStandardTypeface!!
        }
        val typeface = Typeface.createFromAsset(
            context.assets,
            "fonts/MPLUSRounded1c-Medium.ttf"
        )
        mStandardTypeface = typeface
        return typeface
    }

    @JvmOverloads
    fun getTypeface(context: Context, weight : Int = TYPEFACE_STANDARD) : Typeface {
        return when (weight) {
            TYPEFACE_BOLD -> getBoldTypeface(context)
            TYPEFACE_EXTRA -> getExtraBoldTypeface(context)
            else -> getStandardTypeface(context)
        }
    }
}

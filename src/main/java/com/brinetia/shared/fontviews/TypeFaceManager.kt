/*
 * Loads three font files from the app's assets on first request and keeps each Typeface in a
 * field, so later calls return the same object without reading assets again.
 */
package com.brinetia.shared.fontviews

import android.content.Context
import android.graphics.Typeface

object TypeFaceManager {
    /**
     * Each field stays null until its getter first runs; after that, the context passed to that
     * getter is no longer used.
     */
    private var mFuturaTypeface: Typeface? = null
    private var mFuturaExtraTypeface: Typeface? = null
    private var mFuturaDemiTypeface: Typeface? = null

    fun getFuturaDemiTypeface(context: Context): Typeface {
        if (mFuturaDemiTypeface != null)
            return mFuturaDemiTypeface as Typeface
        mFuturaDemiTypeface = Typeface.createFromAsset(context.assets, "fonts/futura-std-heavy_19050.ttf")
        return mFuturaDemiTypeface as Typeface
    }

    fun getFuturaExtraTypeface(context: Context): Typeface {
        if (mFuturaExtraTypeface != null)
            return mFuturaExtraTypeface as Typeface
        mFuturaExtraTypeface = Typeface.createFromAsset(context.assets, "fonts/futura-condensed-extra-bold-normal.ttf")
        return mFuturaExtraTypeface as Typeface
    }

    fun getFuturaTypeface(context: Context): Typeface {
        if (mFuturaTypeface != null)
            return mFuturaTypeface as Typeface
        mFuturaTypeface = Typeface.createFromAsset(context.assets, "fonts/futuramedium.ttf")
        return mFuturaTypeface as Typeface
    }
}

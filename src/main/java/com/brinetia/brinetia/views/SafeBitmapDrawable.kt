package com.brinetia.brinetia.views

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

// Prints draw failures instead of letting them crash the app
class SafeBitmapDrawable(res: Resources, bm: Bitmap) : BitmapDrawable(res, bm) {
    /**
     * Catches RuntimeException from drawing, such as a recycled bitmap, so a bad bitmap skips a
     * frame and the app keeps running.
     */
    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        } catch (e: RuntimeException) {
            println("$e")
        }
    }
}

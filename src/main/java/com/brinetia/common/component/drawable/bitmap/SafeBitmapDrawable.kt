/*
 * Catches any RuntimeException thrown while drawing the bitmap and prints it to standard output,
 * so drawing continues instead of crashing.
 */
package com.brinetia.common.component.drawable.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class SafeBitmapDrawable(res: Resources, bm: Bitmap)
    : BitmapDrawable(res, bm) {

    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        } catch (e: RuntimeException) {
            println(e.toString())
        }
    }
}

/*
 * Wraps BitmapDrawable so that any RuntimeException thrown while drawing is caught and printed to
 * standard output instead of being thrown on, and that frame is left without the bitmap.
 */
package com.brinetia.brinetia.component.drawable.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class SafeBitmapDrawable(res: Resources, bm: Bitmap) : BitmapDrawable(res, bm) {
    override fun draw(canvas: Canvas) {
        try {
            super.draw(canvas)
        } catch (e: RuntimeException) {
            val s = e.toString()
            println(s)
        }
    }
}

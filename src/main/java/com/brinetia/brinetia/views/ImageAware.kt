/*
 * Contract for objects that accept a bitmap or drawable image, each setter returning a Boolean.
 */
package com.brinetia.brinetia.views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageAware {
    fun setImageBitmap(bitmap: Bitmap?): Boolean
    fun setImageDrawable(drawable: Drawable?): Boolean
}

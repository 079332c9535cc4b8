/*
 * Declares setters that accept a nullable bitmap or drawable and return a Boolean.
 */
package com.brinetia.brinetia.component.image.interfaces

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageAware {

    fun setImageBitmap(bitmap: Bitmap?): Boolean
    fun setImageDrawable(drawable: Drawable?): Boolean
}

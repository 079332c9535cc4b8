/*
 * Gives drawables a mutable scale factor, defaulting to 1.
 */
package com.brinetia.common.component.drawable.scalable

import android.graphics.drawable.Drawable

abstract class ScalableDrawable: Drawable() {
    var scale: Float = 1f
}

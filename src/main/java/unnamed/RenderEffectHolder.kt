/*
 * Base for holders of an optional RenderEffect, supplied by subclasses through getRenderEffect,
 * plus a mutable field exposed directly to Java.
 */
package unnamed

import android.graphics.RenderEffect

abstract class RenderEffectHolder {
    abstract fun getRenderEffect(): RenderEffect?

    @JvmField
    var renderEffect: RenderEffect? = null
}

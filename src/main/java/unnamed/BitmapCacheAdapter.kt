/*
 * Forwards each write to the delegate with b.a(bitmap) as an extra argument, while lookups return
 * null and a(level) does nothing.
 */
package unnamed

import android.graphics.Bitmap

class BitmapCacheAdapter(
    val delegate: nck,
) : zsh {
    override fun b(key: coil.memory.a.b): coil.memory.a.c? = null

    override fun c(key: coil.memory.a.b, bitmap: Bitmap, extras: Map<*, *>) =
        delegate.c(key, bitmap, extras, b.a(bitmap))

    override fun a(level: Int) = Unit
}

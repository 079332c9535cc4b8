/*
 * A function object that accepts a Drawable and deliberately ignores it.
 */
package unnamed

import android.graphics.drawable.Drawable

internal class NoOpDrawableFunction : (Drawable) -> Unit {
    override fun invoke(p1: Drawable) {
        // No-op.
    }
}

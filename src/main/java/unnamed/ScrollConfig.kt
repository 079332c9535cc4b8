/*
 * Holds the platform's default scroll friction, read from ViewConfiguration when the object first
 * loads.
 */
package unnamed

import android.view.ViewConfiguration

object ScrollConfig {

    @JvmField
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()
}

/*
 * Process-wide mutable slot for one cached ImageVector, null until something sets it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

internal object ImageVectorHolder {
    var cachedImageVector: ImageVector? = null
}

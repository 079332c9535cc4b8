/*
 * Single shared mutable slot holding one ImageVector, which is null until something assigns it.
 */
package unnamed

object VectorCache {
    @JvmField
    var cachedVector: androidx.compose.ui.graphics.vector.ImageVector? = null
}

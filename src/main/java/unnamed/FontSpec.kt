/*
 * A FontBase subclass whose instances all compare equal to each other and share one class-based
 * hash code. Its toString is fixed: null path and weight, with the style described from 0.
 */
package unnamed

class FontSpec : FontBase() {

    override fun equals(other: Any?): Boolean {
        if  (this === other) return true
        if (other !is FontSpec) return false

        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "Font(assetManager, path=null, weight=null, style=${FontStyleValue.describe(0)})"
    }
}

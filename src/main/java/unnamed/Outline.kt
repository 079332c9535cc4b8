package unnamed

import androidx.compose.runtime.Immutable

/**
 * Outline of a shape: a rectangle, a rounded rectangle or a generic path.
 */
sealed class Outline {

    /**
     * Simple rectangle outline defined by a [BoundsRect].
     */
    @Immutable
    class Rectangle(val rect: BoundsRect) : Outline() {

        /**
         * Equality and hash depend only on the rectangle.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Rectangle) return false
            return rect == other.rect
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }

    }

    /**
     * Rectangle with corner definitions of [RoundedRect]. A [path] is only built
     * when the corner radii are not all the same.
     */
    @Immutable
    class Rounded(val roundRect: RoundedRect) : Outline() {

        /**
         * Compares every corner's x and y radius with its neighbour. When all four corners match,
         * for example four 8x8 corners, no path is built and path stays null.
         */
        val path: PlatformPath? = if (
            roundRect.bottomLeftCornerRadius.x != roundRect.bottomRightCornerRadius.x ||
            roundRect.bottomRightCornerRadius.x != roundRect.topRightCornerRadius.x ||
            roundRect.topRightCornerRadius.x != roundRect.topLeftCornerRadius.x ||
            roundRect.bottomLeftCornerRadius.y != roundRect.bottomRightCornerRadius.y ||
            roundRect.bottomRightCornerRadius.y != roundRect.topRightCornerRadius.y ||
            roundRect.topRightCornerRadius.y != roundRect.topLeftCornerRadius.y
        ) {
            createPath().apply { addRoundRect(roundRect) }
        } else null

        /**
         * The path is derived from roundRect, so only roundRect takes part in equality and the
         * hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Rounded) return false
            return roundRect == other.roundRect
        }

        override fun hashCode(): Int {
            return roundRect.hashCode()
        }

    }

    /**
     * Generic path representing an outline to be drawn.
     */
    class Generic(path: PlatformPath) : Outline() {

        val path: PathShape = path

        /**
         * Equal only when the paths compare equal; hashCode uses the same path.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Generic) return false

            if (path != other.path) return false

            return true
        }

        override fun hashCode(): Int {
            return path.hashCode()
        }

    }

}

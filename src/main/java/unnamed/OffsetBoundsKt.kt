/*
 * Pointer-change predicates and offset helpers. The four direction-named checks test press
 * transitions, not positions, and two of them also require the change to be unconsumed.
 * isOutOfBounds compares the position with the container, optionally padded, and getOffset returns
 * the movement since the previous position.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

fun PointerChange.isAboveBounds(): Boolean {
    return !isConsumed && !previousPressed && pressed
}

fun PointerChange.isLeftOfBounds(): Boolean {
    return !previousPressed && pressed
}

fun PointerChange.isBelowBounds(): Boolean {
    return !isConsumed && previousPressed && !pressed
}

fun PointerChange.isRightOfBounds(): Boolean {
    return previousPressed && !pressed
}

fun PointerChange.isOutOfBounds(containerSize: PixelSize): Boolean {
    val position = position
    val x = position.x
    val y = position.y
    val height = containerSize.height
    // Edges are inclusive, so a pointer exactly at the width or height still counts as inside.
    return x < 0f || x > containerSize.width || y < 0f || y > height
}

fun PointerChange.isOutOfBounds(containerSize: PixelSize, padding: FloatSize): Boolean {
    // Only pointers of type 1 use the padded bounds
    if (type != 1) {
        return isOutOfBounds(containerSize)
    }
    val position = position
    val x = position.x
    val y = position.y
    // Padding widens both sides of each axis; for example, width 100 with padding 10 keeps x from
    // −10 to 110 in bounds.
    val minX = -padding.width
    val maxX = padding.width + containerSize.width
    val minY = -padding.height
    val maxY = padding.height + containerSize.height
    return x < minX || x > maxX || y < minY || y > maxY
}

fun PointerChange.getOffsetOrCenter(forceCenter: Boolean): Offset {
    val previousPosition = previousPosition
    var offset = position - previousPosition
    // A consumed change yields Offset.Zero unless forceCenter is set.
    if (!forceCenter && isConsumed) {
        offset = Offset.Zero
    }
    return offset
}

fun PointerChange.getOffset(): Offset {
    return getOffsetOrCenter(false)
}

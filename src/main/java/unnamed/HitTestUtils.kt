package unnamed

/**
 * radius packs both radii. A point is inside when (dx/a)²+(dy/b)² ≤ 1, so the boundary counts;
 * with a=2 and b=1, an offset of (2,0) is inside.
 */
fun isPointInEllipse(x: Float, y: Float,
                     ellipseCenterX: Float,
                     ellipseCenterY: Float,
                     radius: Long
): Boolean {
    val xDist = x - ellipseCenterX
    val yDist = y - ellipseCenterY
    val xDistSq = xDist * xDist
    val yDistSq = yDist * yDist
    val a = RadiusPair.radiusX(radius)
    val b = RadiusPair.radiusY(radius)
    return xDistSq / (a * a) + yDistSq / (b * b) <= 1f
}

/**
 * A hit means a 0.01-wide square around the point overlaps the path after op combines them.
 */
fun isPointInPath(
    path: OutlinePath,
    x: Float,
    y: Float
): Boolean {
    // A small square around the test point
    val testBounds = Bounds(
        x - 0.005f, y - 0.005f,
        x + 0.005f, y + 0.005f
    )

    // Create a path from the test bounds
    val testPath =
        PathFactory.create().apply {
        addRect(testBounds)
    }
    // Combine it with the given outline path
    val intersectionPath =
        PathFactory.create().apply {
        op(path, testPath, 1)
    }

    // Determine if the result of this operation is empty
    val result = intersectionPath.isEmpty
    // Both temporary paths are reset once isEmpty has been read.
    intersectionPath.reset()
    testPath.reset()
    return !result
}

package unnamed

/**
 * Extra radius added to the end radius of bounded ripples.
 */
val ExtraRadius: Float = 10f

fun DensityScope.getRippleEndRadius(bounded: Boolean, size: AreaSize): Float {
    // Half the diagonal of the area. Example: 300 by 400 gives 500 / 2 = 250.
    val radius = PointOffset(size.width, size.height).getDistance() / 2f
    return if (bounded) {
        radius + toPx(ExtraRadius)
    } else {
        radius
    }
}

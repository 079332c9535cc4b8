/*
 * Measurement context for an item: size bounds, density, pixel and sp conversions, and child
 * placement by view type counts.
 */
package unnamed

interface ItemMeasureScope {
    val minWidth: Int
    val minHeight: Int
    val density: DensityInfo
    val width: Int
    val height: Int
    val maxSize: Int

    fun toPxOrNull(value: Int): Int?

    fun toSp(pixels: Int, orientation: Int): Float

    fun placeChildren(items: LayoutItems, viewTypeCount: Int, existingViewTypeCount: Int)
}

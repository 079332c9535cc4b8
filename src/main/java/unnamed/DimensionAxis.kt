/*
 * Names the two axes, width and height, as enum constants.
 */
package unnamed

enum class DimensionAxis {
    Width, Height
}

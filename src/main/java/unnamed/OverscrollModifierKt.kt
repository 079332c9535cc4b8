/*
 * Modifiers that clip content to its bounds along one axis while letting it spill 30 dp past both
 * edges of the other. overscroll appends the one that matches the orientation.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier

@JvmField
val overscrollEdgeDp: Float = 30f

@JvmField
val horizontalOverscroll: Modifier = Modifier.clipTo(
    object : OutlineShape() {
        override fun createOutline(
            size: Long,
            layoutDirection: LayoutDirection,
            density: Density,
        ): ShapeOutline {
            // With density 2, edge is 60 px, so a 100×200 px box clips to left 0, top −60, right
            // 100, bottom 260.
            val edge = density.toPx(overscrollEdgeDp)
            return ShapeOutline.Rectangle(
                Bounds(
                    0f,
                    -edge,
                    PackedSize.width(size),
                    PackedSize.height(size) + edge,
                ),
            )
        }
    },
)

@JvmField
val verticalOverscroll: Modifier = Modifier.clipTo(
    object : OutlineShape() {
        override fun createOutline(
            size: Long,
            layoutDirection: LayoutDirection,
            density: Density,
        ): ShapeOutline {
            val edge = density.toPx(overscrollEdgeDp)
            return ShapeOutline.Rectangle(
                Bounds(
                    -edge,
                    0f,
                    PackedSize.width(size) + edge,
                    PackedSize.height(size),
                ),
            )
        }
    },
)

/**
 * Vertical keeps the top and bottom clipped and frees left and right; every other orientation gets
 * the horizontal shape.
 */
public fun Modifier.overscroll(orientation: Orientation): Modifier =
    this.then(if (orientation == Orientation.Vertical) verticalOverscroll else horizontalOverscroll)

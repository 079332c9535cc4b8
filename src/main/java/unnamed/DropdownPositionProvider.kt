/*
 * Computes where a popup menu goes relative to its anchor and the window, reports the anchor and
 * menu rectangles through onPositionCalculated, and returns the menu's top-left offset. Horizontal
 * candidates are tried in an order set by the layout direction, and the first that keeps the whole
 * popup inside the window wins. Vertical candidates must also stay one menu margin away from both
 * window edges. Two providers compare equal only when offset, density and callback are all equal.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.material.MenuVerticalMargin
import kotlin.math.max

// Positions the menu below the anchor considering right to left layout direction,
// making sure it's fully visible.
@Immutable
class DropdownPositionProvider(
  val offset: DpOffset,
  val density: Density,
  val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PositionProvider {
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: TextDirection,
    popupContentSize: IntSize
  ): IntOffset {
    // The min margin above and below the menu, relative to the screen.
    val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
    // The x offset moves the menu inward from the anchor edge it aligns to: it is added at the
    // left edge and subtracted at the right edge.
    val contextMenuOffset = with(density) { offset.x.roundToPx() }
    val toOffset = with(density) { offset.y.roundToPx() }
    // Compute horizontal position.
    val leftToAnchorLeft = anchorBounds.left + contextMenuOffset
    val leftToAnchorRight = anchorBounds.right - popupContentSize.width - contextMenuOffset
    val rightToWindowRight = windowSize.width - popupContentSize.width

    // Example: a window 1000 wide, a popup 300 wide, an anchor spanning 800 to 900, offset 0, Ltr.
    // The value 800 fails because 800 + 300 > 1000, while 600 fits, so the menu's right edge lines
    // up with the anchor's right edge.
    val fittingLeft = ((if (layoutDirection == TextDirection.Ltr) {
      sequenceOf(
        leftToAnchorLeft,
        leftToAnchorRight,
        // Left window edge when the anchor starts off screen, else right window edge.
        if (anchorBounds.left < 0) 0 else rightToWindowRight
      )
    } else {
      sequenceOf(
        leftToAnchorRight,
        leftToAnchorLeft,
        // Left window edge while the anchor ends on screen, else right window edge.
        if (anchorBounds.right <= windowSize.width) 0 else rightToWindowRight
      )
    })).firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width }
    // Compute vertical position.
    val topToAnchorTop = max(anchorBounds.bottom + toOffset, verticalMargin)
    // Places the menu above the anchor; it is also the fallback used when no vertical candidate
    // fits.
    val bottomToAnchorBottom =
      anchorBounds.top - popupContentSize.height - toOffset
    // Centers the popup on the anchor's top edge.
    val centerToAnchorTop = anchorBounds.top - popupContentSize.height / 2
    // Puts the menu's bottom one margin above the window's bottom edge.
    val centerToAnchorBottom = windowSize.height - popupContentSize.height - verticalMargin

    val topCandidates = sequenceOf(
      topToAnchorTop,
      bottomToAnchorBottom,
      centerToAnchorTop,
      centerToAnchorBottom
    ).filter { it >= verticalMargin &&
      it + popupContentSize.height <= windowSize.height - verticalMargin
    }

    // When no horizontal candidate fits, the menu aligns to the anchor's right edge even if it
    // then overflows the window.
    val menuLeft = fittingLeft ?: leftToAnchorRight
    val menuTop = topCandidates.firstOrNull() ?: bottomToAnchorBottom
    onPositionCalculated(
      anchorBounds,
      IntRect(
        menuLeft,
        menuTop,
        menuLeft + popupContentSize.width,
        menuTop + popupContentSize.height
      )
    )
    return IntOffset(menuLeft, menuTop)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is DropdownPositionProvider) {
      return offset == other.offset && density == other.density &&
        onPositionCalculated == other.onPositionCalculated
    }
    return false
  }

  override fun hashCode(): Int {
    var result = offset.hashCode()
    result = 31 * result + density.hashCode()
    result = 31 * result + onPositionCalculated.hashCode()
    return result
  }

  override fun toString(): String {
    return "DropdownMenuPositionProvider(" +
      "contentOffset=$offset, " +
      "density=$density, " +
      "onPositionCalculated=$onPositionCalculated)"
  }
}

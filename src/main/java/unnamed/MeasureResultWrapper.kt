/*
 * Wraps a layout result and forwards its size and alignment lines. During placement it stores idx
 * in the scope's a_5, places the children, then passes a_5 to scope.a.
 */
package unnamed

class MeasureResultWrapper(
    val measureResult: LayoutResult,
    val scope: androidx.compose.ui.layout.LayoutNodeSubcompositionsState,
    val idx: Int
) : LayoutResult by measureResult {
    override val width: Int
        get() = measureResult.width
    override val height: Int
        get() = measureResult.height
    override val alignmentLines: Map<AlignmentLine, Int>
        get() = measureResult.alignmentLines

    override fun placeChildren() {
        // Stored before placeChildren runs, because a_5 is read back once placement has finished.
        scope.a_5 = idx
        measureResult.placeChildren()
        scope.a(scope.a_5)
    }
}

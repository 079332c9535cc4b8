/*
 * The host exposes its annotated text, per-offset line layout, selection anchor and offset
 * lookups. startSelection combines start and end positions, the previous position and selection,
 * the handle side, the view config and an adjustment into an optional HitPoint.
 */
package unnamed

/**
 * Text container whose content can be selected.
 */
interface TextSelectionHost {
    fun getTextLayout(): androidx.compose.ui.text.AnnotatedString?
    fun getLineLayout(offset: Int): LineLayout?
    fun getSelectionAnchor(): TextSelection?
    fun getOffsetAt(selection: TextSelection, useMaxLineWidth: Boolean): Long
    fun getLineOffset(offset: Int): Long
    fun startSelection(
        startPosition: Long,
        endPosition: Long,
        previousPosition: BoxedPosition?,
        isStartHandle: Boolean,
        config: ViewConfig,
        adjustment: androidx.compose.foundation.text.selection.SelectionAdjustment,
        previousSelection: TextSelection?
    ): HitPoint?
    val viewConfig: ViewConfig
    val selectionOrigin: Long
}

/*
 * Declares two true-or-false checks, each taking an Offset and a SelectionAdjustment, one for each
 * selection handle.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.selection.SelectionAdjustment

interface SelectionHitTester {
  fun hitsStartHandle(position: Offset, selection: SelectionAdjustment): Boolean
  fun hitsEndHandle(position: Offset, selection: SelectionAdjustment): Boolean
}

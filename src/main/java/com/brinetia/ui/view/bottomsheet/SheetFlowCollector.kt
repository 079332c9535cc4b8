package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.Timestamp

internal suspend fun SheetFlowCollector(
    sheetState: ModalBottomSheetState,
    lastShown: Timestamp,
    onDismiss: () -> Unit,
    delayMillis: Long,
) {
    // lastShown.millis is a deadline set when the sheet leaves Hidden; it is reset to 0 after a dismissal.
    snapshotFlow { sheetState.currentValue }.collectLatest { value ->
        if (value == ModalBottomSheetValue.Hidden) {
            // Hidden before the deadline passes, so the sheet is shown again instead of dismissing.
            if (lastShown.millis > System.currentTimeMillis()) {
                sheetState.show()
            } else if (lastShown.millis > 0L) {
                // Hidden after a deadline was set, so dismiss once. The reset to 0 makes further
                // Hidden values do nothing.
                onDismiss()
                lastShown.millis = 0L
            }
        } else if (lastShown.millis <= System.currentTimeMillis()) {
            // A deadline is set only when none is pending. For example, now=1000 and
            // delayMillis=500 give 1500.
            lastShown.millis = System.currentTimeMillis() + delayMillis
        }
    }
}

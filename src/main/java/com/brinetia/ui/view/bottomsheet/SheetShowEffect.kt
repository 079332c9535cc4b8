/*
 * Calls onShow first, then suspends until the sheet finishes hiding.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.ModalBottomSheetState

internal suspend fun SheetShowEffect(onShow: () -> Unit, sheetState: ModalBottomSheetState) {
    onShow()
    sheetState.hide()
}

package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.ModalBottomSheetState

/**
 * This is SheetShowEffect without the callback. It only awaits sheetState.hide().
 */
internal suspend fun SheetAwaitEffect(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

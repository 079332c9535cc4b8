package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.gb

/**
 * This is SheetShowEffect without the callback. It only awaits sheetState.j().
 */
internal suspend fun SheetAwaitEffect(sheetState: gb) {
    sheetState.j()
}

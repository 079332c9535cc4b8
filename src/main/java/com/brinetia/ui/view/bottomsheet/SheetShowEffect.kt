package com.brinetia.ui.view.bottomsheet

import androidx.compose.material.gb
import unnamed.Unit

internal suspend fun SheetShowEffect(onShow: () -> Unit, sheetState: gb) {
    // onShow is called before sheetState.j(), so it runs even if that call suspends or throws.
    onShow()
    sheetState.j()
}

package com.brinetia.onboarding.view.activity

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in the given scope that calls k on the sheet state, then returns without
 * waiting for it.
 */
internal fun launchSheet(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    scope.launch {
        sheetState.k()
    }
}

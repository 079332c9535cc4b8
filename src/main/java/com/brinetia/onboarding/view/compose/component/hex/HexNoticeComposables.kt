/*
 * Exposes two fixed ClosableHexNotice calls as composable lambdas.
 */
package com.brinetia.onboarding.view.compose.component.hex

import androidx.compose.runtime.Composable
import unnamed.HexData

object HexNoticeComposables {
    /**
     * Draws nothing, because ClosableHexNotice skips null data.
     */
    val emptyNoticeComposable: @Composable () -> Unit = {
        ClosableHexNotice(hexData = null)
    }

    val zenflowNoticeComposable: @Composable () -> Unit = {
        ClosableHexNotice(hexData = HexData("", "Zenflow", "", false, 400))
    }
}

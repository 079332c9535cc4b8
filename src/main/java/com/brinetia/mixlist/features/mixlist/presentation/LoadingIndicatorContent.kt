/*
 * Composable lambda that only shows the loading state; MixlistComposables wraps it.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.runtime.Composable

internal val LoadingIndicatorContent: @Composable () -> Unit = {
    showLoadingState()
}

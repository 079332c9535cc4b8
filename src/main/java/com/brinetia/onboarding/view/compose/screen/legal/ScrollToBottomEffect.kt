/*
 * Calls fv2.c with the context and a fixed event name whenever the effect starts or restarts,
 * which happens on each change of the expanded value, and only while that value is true.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.fv2
import androidx.compose.runtime.State
@Composable
internal fun ScrollToBottomEffect(
    context: Context,
    expandedState: State<Boolean>,
) {
    LaunchedEffect(expandedState.value) {
        if (expandedState.value) {
            fv2.c(context, "EXPANDED_TERMS_SCROLL_TO_BOTTOM")
        }
    }
}

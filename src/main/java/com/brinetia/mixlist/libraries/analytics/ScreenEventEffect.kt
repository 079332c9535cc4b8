/*
 * Registers two lifecycle callbacks: ON_RESUME tracks resumeEvent and ON_PAUSE tracks pauseEvent,
 * both sending the same params to the Analytics tracker.
 */
package com.brinetia.mixlist.libraries.analytics

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.lifecycle.launchOnLifecycleEvent
import org.koin.compose.koinInject
import unnamed.Analytics

/**
 * Must run in composition, because the default tracker is resolved by koinInject from the mixlist
 * Koin scope.
 */
@Composable
fun trackScreenEvents(
    resumeEvent: String,
    pauseEvent: String,
    params: Map<String, Any> = mapOf(),
    tracker: Analytics = koinInject(scope = mixlistKoinScope())
) {
    launchOnLifecycleEvent(
        Lifecycle.Event.ON_RESUME,
        callback = { tracker.track(resumeEvent, params) }
    )

    launchOnLifecycleEvent(
        Lifecycle.Event.ON_PAUSE,
        callback = { tracker.track(pauseEvent, params) }
    )
}

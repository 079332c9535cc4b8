package com.brinetia.mixlist.libraries.analytics

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.brinetia.mixlist.AppKoin
import com.brinetia.ui.lifecycle.ScreenTracker
import org.koin.compose.koinInject

/**
 * Tracks resumeEvent on each resume and pauseEvent on each pause, both sent with the same params
 * map.
 */
@Composable
fun trackScreenEvents(
    resumeEvent: String,
    pauseEvent: String,
    params: Map<String, Any> = mapOf(),
    tracker: AnalyticsTracker = koinInject(scope = AppKoin.koinScope())
) {
    ScreenTracker.onEvent(
        Lifecycle.Event.ON_RESUME,
        onEvent = { tracker.track(resumeEvent, params) }
    )

    ScreenTracker.onEvent(
        Lifecycle.Event.ON_PAUSE,
        onEvent = { tracker.track(pauseEvent, params) }
    )
}

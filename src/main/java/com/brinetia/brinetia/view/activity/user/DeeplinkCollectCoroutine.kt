package com.brinetia.brinetia.view.activity.user

import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel

/**
 * Collects deeplink state updates from [MainActivity] and dispatches
 * handling through [DeeplinkStateCollector].
 *
 * @property activity The [MainActivity] providing the deeplink view model.
 */
internal class DeeplinkCollectCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // collect suspends for as long as the flow keeps emitting.
        val flow = (activity.deeplinkViewModel.value as DeeplinkViewModel).repository.deeplinkFlow()
        val collector = DeeplinkStateCollector(activity)
        // Each emitted value is handled by DeeplinkStateCollector.
        flow.collect(collector)
    }
}

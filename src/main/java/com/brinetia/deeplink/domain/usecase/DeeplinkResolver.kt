/*
 * Resolves a live-ops event name through the repository. An empty name counts as success without
 * calling the repository, and any successful resolution is followed by reporting true.
 */
package com.brinetia.deeplink.domain.usecase

import unnamed.DeeplinkEventRepository
import unnamed.LiveOpsEventResolver
import unnamed.LiveOpsEventResult

class DeeplinkResolver(private val delegate: DeeplinkEventRepository) : LiveOpsEventResolver {
    override suspend fun resolve(eventName: String): LiveOpsEventResult {
        // Only an empty string is skipped; a name such as " " still reaches the repository.
        if (eventName.isEmpty()) {
            return LiveOpsEventResult.Success
        }
        return delegate.resolve(eventName).also {
            if (it is LiveOpsEventResult.Success) {
                delegate.report(true)
            }
        }
    }
}

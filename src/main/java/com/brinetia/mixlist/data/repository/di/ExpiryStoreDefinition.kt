package com.brinetia.mixlist.data.repository.di

import org.koin.core.definition.Definition
import unnamed.Qualifiers
import unnamed.SuspendDelegate
import unnamed.SuspendDelegateImpl

/**
 * Factory function for getting a [SuspendDelegate] out of the [org.koin.core.scope.Scope]
 */
internal val ExpiryStoreDefinition: Definition<SuspendDelegate> = {
    SuspendDelegateImpl(
        source = get(qualifier = Qualifiers.delegateExpiry)
    )
}

/*
 * Supplies the Koin definition that builds MixlistCacheExpirationPolicy, which DataStoreModule
 * registers as a single under the mixlistCache qualifier.
 */
package com.brinetia.mixlist.data.datastore.di

import com.brinetia.mixlist.data.datastore.MixlistCacheExpirationPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CalendarClock
import unnamed.ExpirationConfig
import unnamed.ExpirationStore
import com.brinetia.mixlist.data.datastore.ExpirationPolicy

internal object ProfileDataStoreDefinition : (Scope, ParametersHolder) -> ExpirationPolicy {
    /**
     * Dependencies come from the scope at creation time, and since ExpirationStore is a factory
     * this policy gets its own store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpirationPolicy =
        MixlistCacheExpirationPolicy(
            scope.get<ExpirationStore>(),
            scope.get<CalendarClock>(),
            scope.get<ExpirationConfig>(),
        )
}

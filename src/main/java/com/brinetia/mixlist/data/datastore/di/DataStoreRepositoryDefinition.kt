/*
 * Supplies the Koin definition that builds MixlistDataExpirationPolicy, which DataStoreModule
 * registers as a single under the mixlistData qualifier.
 */
package com.brinetia.mixlist.data.datastore.di

import com.brinetia.mixlist.data.datastore.MixlistDataExpirationPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CalendarClock
import unnamed.ExpirationConfig
import unnamed.ExpirationStore
import com.brinetia.mixlist.data.datastore.ExpirationPolicy

internal object DataStoreRepositoryDefinition : (Scope, ParametersHolder) -> ExpirationPolicy {
    /**
     * Dependencies come from the scope at creation time, and since ExpirationStore is a factory
     * this policy gets its own store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpirationPolicy =
        MixlistDataExpirationPolicy(
            scope.get<ExpirationStore>(),
            scope.get<CalendarClock>(),
            scope.get<ExpirationConfig>(),
        )
}

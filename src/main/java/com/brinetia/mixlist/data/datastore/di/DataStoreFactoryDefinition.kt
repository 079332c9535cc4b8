package com.brinetia.mixlist.data.datastore.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AndroidDataStoreProvider
import unnamed.ExpirationStore as DataStoreProvider

/**
 * Builds the `DataStoreProvider` from the Android context and ignores any parameters passed at
 * resolution.
 */
internal object DataStoreFactoryDefinition : (Scope, ParametersHolder) -> DataStoreProvider {
    /**
     * `androidContext()` fails unless Koin was started with an Android context.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DataStoreProvider =
        AndroidDataStoreProvider(p1.androidContext())
}

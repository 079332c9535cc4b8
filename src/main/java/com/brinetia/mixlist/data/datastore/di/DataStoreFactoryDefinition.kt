package com.brinetia.mixlist.data.datastore.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AndroidDataStoreProvider
import unnamed.ExpirationStore

/**
 * Builds the `ExpirationStore` from the Android context and ignores any parameters passed at
 * resolution.
 */
internal object DataStoreFactoryDefinition : (Scope, ParametersHolder) -> ExpirationStore {
    /**
     * `androidContext()` fails unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpirationStore =
        AndroidDataStoreProvider(scope.androidContext())
}

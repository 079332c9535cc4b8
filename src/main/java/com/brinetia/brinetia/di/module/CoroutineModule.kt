/*
 * Supplies the application-wide CoroutineScope held by ApplicationOverseer, plus three
 * CoroutineDispatcher bindings that only their qualifier annotations tell apart.
 */
package com.brinetia.brinetia.di.module

import com.brinetia.common.app.ApplicationOverseer
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineModule {

    @Provides
    fun provideApplicationScope(): CoroutineScope {
        return ApplicationOverseer.applicationScope
    }

    /**
     * Without the qualifiers, these three providers would share one return type, and Dagger would
     * reject them as duplicate bindings.
     */
    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}

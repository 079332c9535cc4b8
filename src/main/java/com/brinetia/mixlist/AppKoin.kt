package com.brinetia.mixlist

import android.content.Context
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.dsl.koinApplication
import unnamed.DataRefresher
import unnamed.MixlistNotInitializedException
import unnamed.SuspendableAction2

/**
 * Wrapper for all Koin DI setup
 */
object AppKoin {

    /**
     * Stays null until start runs; before that every getter throws MixlistNotInitializedException.
     */
    private var koinApp: KoinApplication? = null

    /**
     * Retrieves the root scope of Mixlist DI
     *
     * @return The root scope for the ongoing Koin app
     */
    @OptIn(KoinInternalApi::class)
    fun getScope(): Scope {
        return getKoin().scopeRegistry.rootScope
    }

    /**
     * Retrieves the current Koin instance
     *
     * @return The current running Koin instance
     */
    fun getKoin(): Koin {
        return koinApp?.koin ?: throw MixlistNotInitializedException()
    }

    /**
     * Initializes and starts a new Koin instance
     *
     * @param context: The Context object required to start Android Koin
     */
    fun start(context: Context) {
        // koinApplication builds an app that is not registered globally, so it is reachable only
        // through this object. Each call replaces the held app.
        koinApp = koinApplication(AppKoinSetup(context))
    }

    /**
     * Runs the warm-up action registered in the root scope
     *
     * This [suspend] function must be either run within a Coroutine Scope or within another suspend function.
     */
    suspend fun warmUp() {
        // Throws MixlistNotInitializedException if start has not run.
        getScope().get<SuspendableAction2>().runSuspend()
    }

    /**
     * Refreshes the cache of the Api with information retrieved from the Mixlist' servers
     *
     * This [suspend] function must be either run within a Coroutine Scope or within another suspend function.
     */
    suspend fun refreshData() {
        getScope().get<DataRefresher>().refresh(false)
    }

    /** Same as [warmUp]. */
    suspend fun prepare() = warmUp()

    /** Same as [refreshData]. */
    suspend fun loadMixlist() = refreshData()
}

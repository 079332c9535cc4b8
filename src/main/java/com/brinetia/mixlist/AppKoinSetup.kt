package com.brinetia.mixlist

import android.content.Context
import com.brinetia.mixlist.data.datastore.di.DataStoreModule
import com.brinetia.mixlist.data.local.di.AppModule
import com.brinetia.mixlist.data.repository.di.DataModule
import com.brinetia.mixlist.libraries.coroutines.di.SignalBusModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Koin application declaration: loads all Mixlist modules and provides the Android context
 */
internal class AppKoinSetup(
    private val context: Context
) : Function1<KoinApplication, Unit> {
    /**
     * Passed to koinApplication as its declaration block, so this runs once for every Koin app
     * AppKoin builds.
     */
    override fun invoke(app: KoinApplication) {
        // Several modules share the simple name DataModule, so all but one are fully qualified to
        // keep the references distinct. The domain's use-case ports and the legacy, shared,
        // date-time, device, random and image modules stay out of the build (README): nothing on
        // the loading path or the screen reads what they register.
        app.modules(
            listOf<Module>(
                com.brinetia.mixlist.config.di.mixlistModule,
                com.brinetia.mixlist.features.mixlist.di.mixlistModule,
                DataModule,
                AppModule.module,
                com.brinetia.mixlist.data.remote.di.DataModule.module,
                com.brinetia.mixlist.data.memory.di.memoryModule,
                DataStoreModule.module,
                SignalBusModule.module,
                com.brinetia.mixlist.api.di.ApiModule.module
            )
        )
        // Registers the given Context in this app, so definitions can resolve it through
        // androidContext().
        app.androidContext(context)
    }
}

package com.brinetia.mixlist

import android.content.Context
import com.brinetia.mixlist.config.di.ConfigModule
import com.brinetia.mixlist.data.datastore.di.DataStoreModule
import com.brinetia.mixlist.data.image.di.ImageModule
import com.brinetia.mixlist.data.local.di.LocalModule
import com.brinetia.mixlist.data.repository.di.DataModule
import com.brinetia.mixlist.domain.di.MixlistKoinModule
import com.brinetia.mixlist.features.mixlist.di.MixlistModule
import com.brinetia.mixlist.libraries.coroutines.di.CoroutinesModule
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
        // keep the references distinct.
        app.modules(
            listOf<Module>(
                MixlistKoinModule.mixlistModule,
                ConfigModule.module,
                MixlistModule.module,
                DataModule.module,
                LocalModule.module,
                com.brinetia.mixlist.data.remote.di.DataModule.module,
                com.brinetia.mixlist.data.memory.di.MemoryModule.memoryModule,
                DataStoreModule.module,
                com.brinetia.mixlist.data.legacy.di.DataModule.module,
                com.brinetia.mixlist.shared.di.SharedModule.module,
                com.brinetia.mixlist.libraries.datetime.di.DateTimeModule.module,
                CoroutinesModule.module,
                com.brinetia.mixlist.libraries.device.di.DeviceModule.module,
                com.brinetia.mixlist.libraries.random.di.RandomModule.module,
                ImageModule.module,
                com.brinetia.mixlist.api.di.ApiModule.module
            )
        )
        // Registers the given Context in this app, so definitions can resolve it through
        // androidContext().
        app.androidContext(context)
    }
}

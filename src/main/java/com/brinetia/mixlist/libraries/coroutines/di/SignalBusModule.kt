package com.brinetia.mixlist.libraries.coroutines.di

import com.brinetia.mixlist.libraries.coroutines.SignalBus
import org.koin.core.module.Module
import org.koin.dsl.module

object SignalBusModule {

    /**
     * Always use as a [factory] when defining in a Koin module
     * */
    val module: Module = module {
        // A new SignalBus for each injection, so each consumer gets its own signal stream.
        factory {
            SignalBus()
        }
    }

}

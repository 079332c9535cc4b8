package com.brinetia.mixlist.data.memory.di

import org.koin.dsl.module
import unnamed.FixedValueProvider
import unnamed.ValueProvider

/**
 * Koin module providing a single [ValueProvider].
 */
val memoryModule = module {
    // Registered as single, so every injection of ValueProvider shares one FixedValueProvider
    // instance.
    single<ValueProvider> { FixedValueProvider() }
}

package com.brinetia.deeplink.featureconfig.di

import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.DeeplinkFeatureConfig
import unnamed.DeeplinkFeatureGate
import unnamed.NullableBooleanSupplier

/**
 * ## FeatureConfig Module
 *
 * Permet l'instanciation des différentes dépendances internes au module FeatureConfig
 *
 */
val featureConfigModule = module {

    // Registered as a single shared instance; Koin resolves its constructor arguments from the
    // other modules.
    singleOf(::DeeplinkFeatureConfig) { binds(listOf(DeeplinkFeatureGate::class, NullableBooleanSupplier::class)) }
}

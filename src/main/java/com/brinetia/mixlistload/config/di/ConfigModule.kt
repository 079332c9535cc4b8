/*
 * Koin factories for configuration types. Each definition comes from a call such as
 * ConfigProviderFactory(), and bind adds a second type under which the same definition also
 * resolves.
 */
package com.brinetia.mixlistload.config.di

import org.koin.dsl.bind
import org.koin.dsl.module

object ConfigModule {
    val module = module {
        factory<Analytics2>(definition = ContextFactory())
            .bind(Analytics::class)

        factory<ConfigReader>(definition = ConfigProviderFactory())
            .bind(ConfigProvider::class)

        factory<FeatureFlags>(definition = FeatureFlagsFactory())
            .bind(Enableable::class)

        factory<ConfigStoreImpl>(definition = ConfigStoreFactory())
            .bind(ConfigStore::class)

        // Registered only under ConfigSourceFactory, with no extra binding.
        factory<ConfigSourceFactory>(definition = DataSourceFactory())
    }
}

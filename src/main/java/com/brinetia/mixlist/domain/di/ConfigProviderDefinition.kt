/*
 * Builds the ConfigProviderPort as a ConfigProvider, resolving its AuthSource and GamesPort from
 * the Koin scope at creation time.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.ConfigProvider
import org.koin.core.definition.Definition
import unnamed.AuthSource
import unnamed.ConfigProviderPort
import unnamed.GamesPort

internal val ConfigProviderDefinition: Definition<ConfigProviderPort> = {
    ConfigProvider(
        authenticationSource = get<AuthSource>(),
        gamesPort = get<GamesPort>()
    )
}

/*
 * Builds the ConfigResolverPort as a ConfigResolver given the same two dependencies, AuthSource
 * and GamesPort, that ConfigProvider receives.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.ConfigResolver
import org.koin.core.definition.Definition
import unnamed.AuthSource
import unnamed.ConfigResolverPort
import unnamed.GamesPort

internal val ConfigResolverDefinition: Definition<ConfigResolverPort> = {
    ConfigResolver(
        authenticationSource = get<AuthSource>(),
        gamesPort = get<GamesPort>()
    )
}

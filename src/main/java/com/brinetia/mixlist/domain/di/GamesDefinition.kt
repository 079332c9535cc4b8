/*
 * Exposes GamesPort as an AvailableGameProvider over the scope's GameSource; both config
 * definitions resolve this port.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.games.impl.AvailableGameProvider
import org.koin.core.definition.Definition
import unnamed.GameSource
import unnamed.GamesPort

internal val GamesDefinition: Definition<GamesPort> = {
    AvailableGameProvider(
        gameSource = get<GameSource>()
    )
}

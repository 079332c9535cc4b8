/*
 * Koin definition function that produces a ConfigHandlerUseCaseImpl from a SettingsRepository and
 * a ConfigRepository, both resolved from the scope.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.ConfigHandlerUseCaseImpl
import org.koin.core.scope.Scope
import unnamed.ConfigHandlerUseCase
import unnamed.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsRepository

internal object ConfigHandlerDefinition : (Scope, ParametersHolder) -> ConfigHandlerUseCase {
    /**
     * The settings source comes first here, which is the reverse of ConfigEngineDefinition, where
     * the config repository leads.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ConfigHandlerUseCase = ConfigHandlerUseCaseImpl(scope.get<SettingsRepository>(), scope.get<ConfigRepository>())
}

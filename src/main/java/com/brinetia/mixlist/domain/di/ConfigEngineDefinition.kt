/*
 * Koin definition function that builds a ConfigEngineUseCaseImpl from two scope lookups, a
 * ConfigRepository and a SettingsUseCase.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.ConfigEngineUseCaseImpl
import org.koin.core.scope.Scope
import unnamed.ConfigEngineUseCase
import unnamed.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsUseCase

internal object ConfigEngineDefinition : (Scope, ParametersHolder) -> ConfigEngineUseCase {
    /**
     * Arguments follow constructor order, with the repository first and the settings use case
     * second.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ConfigEngineUseCase = ConfigEngineUseCaseImpl(scope.get<ConfigRepository>(), scope.get<SettingsUseCase>())
}

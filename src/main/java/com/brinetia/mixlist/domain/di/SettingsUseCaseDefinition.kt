/*
 * Koin definition function that wraps SettingsRepository in SettingsUseCaseImpl, producing the
 * SettingsUseCase type that ConfigEngineDefinition resolves.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsRepository
import unnamed.SettingsUseCase
import unnamed.SettingsUseCaseImpl

internal object SettingsUseCaseDefinition : (Scope, ParametersHolder) -> SettingsUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SettingsUseCase = SettingsUseCaseImpl(scope.get<SettingsRepository>())
}

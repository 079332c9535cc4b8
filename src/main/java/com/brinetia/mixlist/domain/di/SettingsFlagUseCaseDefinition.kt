/*
 * Koin definition function that builds SettingsFlagUseCaseImpl from the scope's
 * SettingsRepository, one of several definitions in this package that take that repository.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsFlagUseCase
import unnamed.SettingsFlagUseCaseImpl
import unnamed.SettingsRepository

internal object SettingsFlagUseCaseDefinition : (Scope, ParametersHolder) -> SettingsFlagUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SettingsFlagUseCase = SettingsFlagUseCaseImpl(scope.get<SettingsRepository>())
}

package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.SettingsRepository
import unnamed.SettingsUseCase
import unnamed.SettingsUseCaseImpl

/**
 * Builds SettingsUseCase from the scope's SettingsRepository; the injection parameters are not
 * read.
 */
internal object SettingsUseCaseDefinition : (Scope, InjectionParameters) -> SettingsUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): SettingsUseCase = SettingsUseCaseImpl(scope.get<SettingsRepository>())
}

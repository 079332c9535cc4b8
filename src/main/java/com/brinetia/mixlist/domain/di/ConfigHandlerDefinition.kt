package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.ConfigHandlerUseCaseImpl
import org.koin.core.scope.Scope
import unnamed.ConfigHandlerUseCase
import unnamed.ConfigRepository
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.SettingsRepository

/**
 * Constructor order is settings repository then config repository, the reverse of
 * ConfigEngineDefinition, so keep the two straight.
 */
internal object ConfigHandlerDefinition : (Scope, InjectionParameters) -> ConfigHandlerUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): ConfigHandlerUseCase = ConfigHandlerUseCaseImpl(scope.get<SettingsRepository>(), scope.get<ConfigRepository>())
}

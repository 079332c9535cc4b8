package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.UserRepository
import unnamed.UserStatusUseCase
import unnamed.UserStatusUseCaseImpl

/**
 * Builds UserStatusUseCase over UserRepository; injection parameters are not read.
 */
internal object UserStatusUseCaseDefinition : (Scope, InjectionParameters) -> UserStatusUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): UserStatusUseCase = UserStatusUseCaseImpl(scope.get<UserRepository>())
}

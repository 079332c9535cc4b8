package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.UserInfoUseCase
import unnamed.UserInfoUseCaseImpl
import unnamed.UserRepository

/**
 * Builds UserInfoUseCase from UserRepository, shared with UserStatusUseCaseDefinition; parameters
 * ignored.
 */
internal object UserInfoUseCaseDefinition : (Scope, InjectionParameters) -> UserInfoUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): UserInfoUseCase = UserInfoUseCaseImpl(scope.get<UserRepository>())
}

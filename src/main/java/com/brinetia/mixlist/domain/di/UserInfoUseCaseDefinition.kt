/*
 * Koin definition function that creates UserInfoUseCaseImpl over the scope's UserRepository;
 * UserStatusUseCaseDefinition requests the same repository type.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.UserInfoUseCase
import unnamed.UserInfoUseCaseImpl
import unnamed.UserRepository

internal object UserInfoUseCaseDefinition : (Scope, ParametersHolder) -> UserInfoUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserInfoUseCase = UserInfoUseCaseImpl(scope.get<UserRepository>())
}

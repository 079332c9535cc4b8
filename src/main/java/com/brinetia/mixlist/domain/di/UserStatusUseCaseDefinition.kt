/*
 * Koin definition function that creates UserStatusUseCaseImpl from the UserRepository in the
 * scope, sharing that dependency type with UserInfoUseCaseDefinition.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.UserRepository
import unnamed.UserStatusUseCase
import unnamed.UserStatusUseCaseImpl

internal object UserStatusUseCaseDefinition : (Scope, ParametersHolder) -> UserStatusUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserStatusUseCase = UserStatusUseCaseImpl(scope.get<UserRepository>())
}

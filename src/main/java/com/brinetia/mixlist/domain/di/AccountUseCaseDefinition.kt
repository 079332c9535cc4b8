/*
 * Koin definition function that builds an AccountUseCaseImpl around the AccountRepository resolved
 * from the calling scope; Koin's get throws when no such repository can be resolved.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.AccountRepository
import unnamed.AccountUseCase
import unnamed.AccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
internal object AccountUseCaseDefinition : (Scope, ParametersHolder) -> AccountUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AccountUseCase = AccountUseCaseImpl(scope.get<AccountRepository>())
}

/*
 * Builds the Manager binding as a ManagerImpl from five scope-resolved arguments; the second,
 * third and fourth are looked up under the IO, MAIN and DEFAULT qualifiers, so each needs a
 * binding registered under that qualifier.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Manager
import unnamed.Qualifiers
import com.brinetia.mixlist.data.repository.ManagerImpl

internal object ManagerDefinition : Function2<Scope, ParametersHolder, Manager> {

    override fun invoke(scope: Scope, params: ParametersHolder): Manager {
        return ManagerImpl(
            scope.get(), scope.get(Qualifiers.IO), scope.get(Qualifiers.MAIN),
            scope.get(Qualifiers.DEFAULT), scope.get()
        )
    }
}

/*
 * Builds the Achievements binding as an AchievementsImpl, filling both constructor arguments from
 * the Koin scope by type and ignoring the passed parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Achievements
import unnamed.AchievementsImpl

internal object AchievementsDefinition : Function2<Scope, ParametersHolder, Achievements> {

    override fun invoke(scope: Scope, params: ParametersHolder): Achievements {
        return AchievementsImpl(scope.get(), scope.get())
    }
}

package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AchievementViewModel

// View model definition.
internal val achievementViewModelDefinition: Scope.(ParametersHolder) -> AchievementViewModel = {
    AchievementViewModel(repository = get(), sync = get(), events = get())
}

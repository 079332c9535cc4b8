package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AchievementCache

// Factory definition.
internal val achievementCacheDefinition: Scope.(ParametersHolder) -> AchievementCache = { AchievementCache() }

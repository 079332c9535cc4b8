package com.brinetia.brinetia.api.repository.achievement

import com.brinetia.brinetia.model.models.achievement.GameAchievement

/**
 * Internal container for storing completed achievements in DataStore. */
internal class GameAchievementList(
    val achievements: List<GameAchievement>
)

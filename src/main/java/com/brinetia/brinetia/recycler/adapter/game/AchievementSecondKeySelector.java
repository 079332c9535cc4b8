package com.brinetia.brinetia.recycler.adapter.game;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Tie-breaker key selector, applied after the primary sort key. It returns the achievement's
 * secondary sort key for comparison.
 */
@Metadata
final class AchievementSecondKeySelector extends Lambda<Comparable<?>> implements Function1<GameAchievement, Comparable<?>> {

    public static final AchievementSecondKeySelector INSTANCE = new AchievementSecondKeySelector();

    public AchievementSecondKeySelector() {
        super(1);
    }

    @Override
    public Comparable<?> invoke(GameAchievement achievement) {
        Intrinsics.checkNotNullParameter(achievement, "it");
        return achievement.getSecondarySortKey();
    }
}

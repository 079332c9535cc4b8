package com.brinetia.brinetia.recycler.adapter.game;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Sort key selector for achievements, used first when ordering. The primary key must be comparable
 * to the keys of the other achievements.
 */
@Metadata
final class AchievementSortKeySelector extends Lambda<Comparable<?>> implements Function1<GameAchievement, Comparable<?>> {

    public static final AchievementSortKeySelector INSTANCE = new AchievementSortKeySelector();

    public AchievementSortKeySelector() {
        super(1);
    }

    @Override
    public Comparable<?> invoke(GameAchievement achievement) {
        Intrinsics.checkNotNullParameter(achievement, "it");
        return achievement.getPrimarySortKey();
    }
}

/*
 * Maps a game achievement to its secondary sort key as a Comparable; the stateless INSTANCE can be
 * shared by every caller, and passing a null achievement throws at the parameter check.
 */
package com.brinetia.brinetia.recycler.adapter.game;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

/*
 * Predicate over games that is true when a game's package number differs from the one captured at
 * construction, so filtering with it keeps every other game.
 */
package com.brinetia.common.model.singleton.game;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NotSameGamePredicate extends Lambda<Boolean> implements Function1<Game, Boolean> {
    public final Game game;

    public NotSameGamePredicate(Game game) {
        super(1);
        this.game = game;
    }

    @Override
    public final Boolean invoke(Game game) {
        Game it = game;
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual is null-safe, so two null package numbers count as a match and give false.
        return Boolean.valueOf(!Intrinsics.areEqual(it.getPackageNumber(), this.game.getPackageNumber()));
    }
}

/*
 * Answers whether the holder's current game has a package number equal to the captured target id.
 */
package com.brinetia.brinetia.recycler.viewHolder.badge;

import com.brinetia.common.model.models.game.Game;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class BadgeMatchChecker extends Lambda<Boolean> implements Function0<Boolean> {
    public final GameBadgeViewHolder owner;
    public final String targetId;

    public BadgeMatchChecker(String str, GameBadgeViewHolder gameBadgeViewHolder) {
        super(0);
        this.targetId = str;
        this.owner = gameBadgeViewHolder;
    }

    @Override // unnamed.Function0
    public final Boolean invoke() {
        String str = this.targetId;
        Game game = this.owner.game;
        // A holder with no game compares against null, so a null targetId then yields true, while
        // a non-null targetId yields false.
        return Intrinsics.areEqual(str, game != null ? game.getPackageNumber() : null);
    }
}

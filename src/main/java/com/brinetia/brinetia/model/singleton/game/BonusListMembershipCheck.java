/*
 * Tells whether a game is among SpecialOfferManager's boosted games by scanning for a matching
 * package number; the shared INSTANCE keeps no state.
 */
package com.brinetia.brinetia.model.singleton.game;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BonusListMembershipCheck extends Lambda<Boolean> implements Function1<Game, Boolean> {

    public static final BonusListMembershipCheck INSTANCE = new BonusListMembershipCheck();

    public BonusListMembershipCheck() {
        super(1);
    }

    @Override
    public Boolean invoke(Game game) {
        Intrinsics.checkNotNullParameter(game, "mGame");
        int i = 0;
        final Iterator gameIterator = SpecialOfferManager.INSTANCE.getBoostedGames().iterator();
        while (true) {
            if (gameIterator.hasNext()) {
                Object item = gameIterator.next();
                Game it = (Game) item;
                // Intrinsics.areEqual compares with equals and treats two null package numbers as
                // a match; for example boosted numbers [7, 12] and a game numbered 12 stop the
                // scan at i = 1, giving true.
                if (Intrinsics.areEqual(it.getPackageNumber(), game.getPackageNumber())) {
                    break;
                }

                ++i;
            } else {
                // Running out of games marks not found with -1, so an empty boosted list yields
                // false.
                i = -1;
                break;
            }
        }

        return i >= 0;
    }
}

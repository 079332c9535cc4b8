/*
 * Computes a Boolean on demand for a GameDetailsButton. invoke() builds a GameShortcutState from
 * the shortcut manager of the button's host activity, the config read from the Lazy and the game,
 * then returns that state's value. The Lazy is only resolved when invoke() first runs.
 */
package com.brinetia.brinetia.view.views.game;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper;

import kotlin.jvm.internal.Lambda;
import unnamed.GameShortcutState;
import unnamed.JsonConfig;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

final class DetailsButtonInitializer extends Lambda<Boolean> implements Function0<Boolean> {

    public final GameDetailsButton this$0;

    public final Game $game;

    public final Lazy $config;

    @Override
    public final Boolean invoke() {
        return new GameShortcutState(GameShortcutHelper.GameShortcutUtil.getShortcutManager(this$0.getHostActivity()),
                (JsonConfig) $config.getValue(), $game).value;
    }

    public DetailsButtonInitializer(GameDetailsButton button, Game game, Lazy config) {
        super(0);
        this.this$0 = button;
        this.$game = game;
        this.$config = config;
    }
}

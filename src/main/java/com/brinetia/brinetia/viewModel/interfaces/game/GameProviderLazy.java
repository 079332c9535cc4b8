/*
 * A zero-argument Kotlin function that answers a Boolean for one game's shortcut. Each call builds
 * a new GameShortcutState from the app's shortcut manager, the remote JSON config and the game,
 * then returns that state's value.
 */
package com.brinetia.brinetia.viewModel.interfaces.game;

import android.content.Context;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.GameShortcutState;
import unnamed.JsonConfig;
import kotlin.Lazy;

final class GameProviderLazy extends Lambda<Boolean> implements Function0<Boolean> {
    public final Context context;
    public final Game game;
    public final Lazy remoteConfigJSON;

    public GameProviderLazy(Context context, Game game, Lazy lazyDependency) {
        super( 0);
        this.context = context;
        this.game = game;
        this.remoteConfigJSON = lazyDependency;
    }

    @Override
    public final Boolean invoke() {
        // The remote config is read through getValue on every call, but a Kotlin Lazy computes its
        // value only once, so later calls reuse the same config object.
        GameShortcutState gameShortcutState = new GameShortcutState(GameShortcutHelper.INSTANCE.getShortcutManager(this.context), (JsonConfig) this.remoteConfigJSON.getValue(), this.game);
        return (Boolean) gameShortcutState.state;
    }
}

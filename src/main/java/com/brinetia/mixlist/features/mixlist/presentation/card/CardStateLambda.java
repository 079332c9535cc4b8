/*
 * Restart block that calls GameCardComposables2.CardStateView again with the game, three booleans,
 * id, view model and click callback captured at construction. The field named index holds the
 * changed mask and is sent with bit 0 set. The field named enabled is passed through untouched as
 * the last argument.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class CardStateLambda extends Lambda<Unit> implements Function2 {
    public final Game config;
    public final boolean selected;
    public final boolean flags;
    public final boolean visible;
    public final long itemId;
    public final MixlistCardViewModel callbacks;
    public final Function0 onClick;
    public final int index;
    public final int enabled;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        GameCardComposables2.CardStateView(config, selected, flags, visible, itemId, callbacks, onClick, composer, index | 1, enabled);
        return Unit.INSTANCE;
    }

    /**
     * isSelected, flag and isVisible are three adjacent booleans, so swapping them at a call site
     * compiles but feeds CardStateView the wrong values.
     */
    public CardStateLambda(Game game, boolean isSelected, boolean flag, boolean isVisible, long id, MixlistCardViewModel viewModel, Function0 clickAction, int changedFlags, int defaultFlags) {
        super(2);
        config = game;
        selected = isSelected;
        flags = flag;
        visible = isVisible;
        itemId = id;
        callbacks = viewModel;
        onClick = clickAction;
        index = changedFlags;
        enabled = defaultFlags;
    }
}

/*
 * Restart block for KeepPlayingCardKt.PlayButton. Each time the composer runs it, it passes back
 * the receiver scope, game, position, label, count, enabled flag and KeepPlayingViewModel it was
 * built with. The only value it changes is the stored changed mask, which gains bit 0; the
 * composer's own int argument is discarded.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.Game;
import kotlin.jvm.internal.Lambda;
import unnamed.Transformer;
import kotlin.Unit;
final class CardWrapperLambda extends Lambda<Unit> implements Function2 {
    public final Transformer scope;
    public final Game game;
    public final int index;
    public final String label;
    public final int count;
    public final boolean enabled;
    public final KeepPlayingViewModel viewModel;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        KeepPlayingCardKt.PlayButton(scope, game, index, label, count, enabled, viewModel, composer, changed | 1);
        return Unit.INSTANCE;
    }

    /**
     * The receiver is kept so PlayButton is called again in the same Transformer scope it was
     * first composed in.
     */
    public CardWrapperLambda(Transformer receiver, Game item, int position, String text, int amount, boolean isEnabled, KeepPlayingViewModel model, int changedFlags) {
        super(2);
        scope = receiver;
        game = item;
        index = position;
        label = text;
        count = amount;
        enabled = isEnabled;
        viewModel = model;
        changed = changedFlags;
    }
}

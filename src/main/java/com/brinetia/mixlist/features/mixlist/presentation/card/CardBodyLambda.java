/*
 * Composable content block that takes the current CardState from a StateHolder and draws
 * GameCardComposables2.CardBody with that state's game and metadata, plus the values captured when
 * the block was built. The visibility state is read again on every run, so changes to it reach
 * CardBody on the next composition. The other inputs stay fixed for the life of this instance. The
 * index and flags ints are used as bit masks and are reshuffled into the changed mask that
 * CardBody receives.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardColors;
import unnamed.CardMetadata;
import unnamed.CardState;
import unnamed.CardStyle;
import unnamed.ClickHandler;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import unnamed.Game;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import unnamed.StateHolder;
import unnamed.Transformer;
import kotlin.Unit;
final class CardBodyLambda extends Lambda<Unit> implements Function3<Transformer, Composer, Integer, Unit> {
    public final StateHolder state;
    public final long itemId;
    public final CardStyle style;
    public final boolean selected;
    public final CardColors colors;
    public final MixlistCardViewModel callbacks;
    public final ClickHandler onAction;
    public final int index;
    public final int flags;
    /**
     * Read through getValue() during composition, so Compose recomposes this block whenever the
     * visibility value changes.
     */
    public final State visibility;

    @Override
    public final Unit invoke(Transformer o, Composer o1, Integer o2) {
        Transformer scope = (Transformer) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Shrinker");
        // Skip test: with changed 16 the masked value is 16, so a skipping composer jumps to the
        // group end; with 17 or 0 the masked value is not 16 and the body always runs.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 singletons = androidx.compose.runtime.ComposerKt.a_5;
            // The holder's value must be a CardState, or this cast throws a ClassCastException.
            CardState cardState = (CardState) this.state.value;
            Game game = cardState.game;
            CardMetadata metadata = cardState.metadata;
            long itemIdValue = this.itemId;
            CardStyle styleValue = this.style;
            boolean selectedValue = this.selected;
            // The value is unboxed here, so a null stored in the visibility state would throw.
            boolean visibleValue = (Boolean) visibility.getValue();
            CardColors colorsValue = this.colors;
            MixlistCardViewModel callbacksValue = this.callbacks;
            ClickHandler onActionValue = this.onAction;
            int indexValue = this.index;
            int flagsValue = this.flags;
            // Shifts bind before & and & binds before |, so each term is masked on its own. With
            // index and flags both 0 the mask is just 0x1000008. An index of 0x70000 adds 0x380 by
            // moving bits 16-18 down to bits 7-9, and a flags of 0x380 adds 0xE000000 by moving
            // bits 7-9 up to bits 25-27.
            GameCardComposables2.CardBody(game, metadata, itemIdValue, styleValue, selectedValue, visibleValue, colorsValue, callbacksValue, onActionValue, composer,
                    0xe000000 & flagsValue << 18 | (0x1000008 | indexValue >> 9 & 0x380 | indexValue >> 18 & 0x1c00 | 0xe000 & flagsValue << 12), 0);
        }
        return Unit.INSTANCE;
    }

    public CardBodyLambda(StateHolder stateHolder, long id, CardStyle cardStyle, boolean isSelected, CardColors cardColors, MixlistCardViewModel viewModel, ClickHandler actionHandler, int position, int flagBits, MutableState visibleState) {
        super(3);
        state = stateHolder;
        itemId = id;
        style = cardStyle;
        selected = isSelected;
        colors = cardColors;
        callbacks = viewModel;
        onAction = actionHandler;
        index = position;
        flags = flagBits;
        visibility = visibleState;
    }
}

/*
 * Restart block that calls GameCardComposables2.CardLayout again with the sixteen values captured
 * at construction, in the same order the constructor takes them. Only the changed mask is altered,
 * by setting bit 0. flags2 and changedAgain are passed as stored.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardStyle;
import unnamed.ClickHandler;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.PayoutState;
import unnamed.StateHolder;
import kotlin.Unit;
final class CardLayoutLambda extends Lambda<Unit> implements Function2 {
    public final StateHolder state;
    public final PayoutState data;
    public final int index;
    public final String label;
    public final int flags;
    public final long itemId;
    public final String subtitle;
    public final String description;
    public final Modifier modifier;
    public final CardStyle style;
    public final boolean selected;
    public final MixlistCardViewModel callbacks;
    public final ClickHandler onAction;
    public final int changed;
    public final int flags2;
    public final int changedAgain;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // changed | 1 sets the lowest bit, so 0 becomes 1 and 6 becomes 7, which Compose reads as
        // a forced recomposition of CardLayout.
        GameCardComposables2.CardLayout(state, data, index, label, flags, itemId, subtitle, description, modifier, style, selected, callbacks, onAction, composer, changed | 1, flags2, changedAgain);
        return Unit.INSTANCE;
    }

    /**
     * Arguments are stored one to one: position goes into index, and the last three ints go into
     * changed, flags2 and changedAgain in that order. Swapping them at a call site still compiles,
     * but it changes which mask gets bit 0.
     */
    public CardLayoutLambda(StateHolder stateHolder, PayoutState payoutState, int position, String text, int flagBits, long id, String subtitleText, String descriptionText, Modifier layoutModifier, CardStyle cardStyle, boolean isSelected,
            MixlistCardViewModel viewModel, ClickHandler actionHandler, int changedFlags, int changedFlags2, int defaultFlags) {
        super(2);
        state = stateHolder;
        data = payoutState;
        index = position;
        label = text;
        flags = flagBits;
        itemId = id;
        subtitle = subtitleText;
        description = descriptionText;
        modifier = layoutModifier;
        style = cardStyle;
        selected = isSelected;
        callbacks = viewModel;
        onAction = actionHandler;
        changed = changedFlags;
        flags2 = changedFlags2;
        changedAgain = defaultFlags;
    }
}

/*
 * Deferred read of a card state's providerValue: the field is read on every invocation, not copied
 * when the getter is built.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class ProviderValueGetter extends Lambda<Object> implements Function0<Object> {
    public final CardState cardState;

    @Override
    public final Object invoke() {
        return this.cardState.providerValue;
    }

    public ProviderValueGetter(CardState cardState) {
        super(0);
        this.cardState = cardState;
    }
}

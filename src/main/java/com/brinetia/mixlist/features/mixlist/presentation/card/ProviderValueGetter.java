package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CardState;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

@Metadata
final class ProviderValueGetter extends Lambda<Object> implements Function0<Object> {
    public final CardState cardState;

    @Override
    public final Object invoke() {
        return this.cardState.providerValue;
    }

    public ProviderValueGetter(CardState cardState) {
        this.cardState = cardState;
        super(0);
    }
}

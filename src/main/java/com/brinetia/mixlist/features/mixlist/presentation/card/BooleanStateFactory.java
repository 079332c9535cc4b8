package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.m3;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.MutableState;

@Metadata
final class BooleanStateFactory extends Lambda<MutableState<Boolean>> implements Function0<MutableState<Boolean>> {
    public static final BooleanStateFactory INSTANCE = new BooleanStateFactory();

    @Override
    public final Object invoke() {
        // Every call creates a new state object, so callers that need one to persist must remember
        // it themselves.
        return m3.e(Boolean.FALSE);
    }

    public BooleanStateFactory() {
        super(0);
    }
}

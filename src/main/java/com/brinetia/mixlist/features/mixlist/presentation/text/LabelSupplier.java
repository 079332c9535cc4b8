/*
 * Reads the label field of the held LabelState anew on every invoke, so callers see whatever value
 * the state holds at that moment.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import kotlin.jvm.functions.Function0;
import unnamed.LabelState;
import kotlin.jvm.internal.Lambda;
final class LabelSupplier extends Lambda<Object> implements Function0<Object> {
    public final LabelState stateHolder;

    public LabelSupplier(LabelState labelState) {
        super(0);
        this.stateHolder = labelState;
    }

    @Override
    public final Object invoke() {
        return this.stateHolder.label;
    }
}

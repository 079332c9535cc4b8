/*
 * Shared, stateless factory that creates a new Compose MutableState<Boolean> starting at false on
 * each call, so the single INSTANCE can be passed wherever such an initializer is wanted.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
final class BooleanStateFactory extends Lambda<MutableState<Boolean>> implements Function0<MutableState<Boolean>> {
    public static final BooleanStateFactory INSTANCE = new BooleanStateFactory();

    @Override
    public final MutableState<Boolean> invoke() {
        // With structural equality, writing the same boolean again is not seen as a change by
        // snapshot readers.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public BooleanStateFactory() {
        super(0);
    }
}

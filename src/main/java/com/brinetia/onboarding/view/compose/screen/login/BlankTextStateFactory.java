/*
 * Supplies a fresh snapshot MutableState holding the empty string each time it is invoked, through
 * one shared stateless INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BlankTextStateFactory extends Lambda implements Function0 {
    public static final BlankTextStateFactory INSTANCE = new BlankTextStateFactory();

    public BlankTextStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // structuralEqualityPolicy makes a write of an equal string count as no change.
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}

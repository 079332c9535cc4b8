package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.m3;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.MutableState;
import unnamed.d6b;

/**
 * Shared INSTANCE whose invoke makes a string state.
 */
@d6b
final class BlankTextStateFactory extends Lambda<MutableState<String>> implements Function0<MutableState<String>> {
    public static final BlankTextStateFactory INSTANCE = new BlankTextStateFactory();

    public BlankTextStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call goes to m3.e again, and no result is cached.
        return m3.e("");
    }
}

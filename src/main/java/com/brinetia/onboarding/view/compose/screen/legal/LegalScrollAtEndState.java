package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.s3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalScrollAtEndState extends Lambda implements Function0 {
    public final s3 $scrollState;

    public LegalScrollAtEndState(s3 scrollState) {
        super(0);
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$scrollState.e() == this.$scrollState.d());
    }
}

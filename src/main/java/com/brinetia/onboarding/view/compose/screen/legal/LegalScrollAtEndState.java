package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.s3;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;

@Metadata
final class LegalScrollAtEndState extends FunctionBase<Boolean> implements Function0 {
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

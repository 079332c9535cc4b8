/*
 * Function0 returning a boxed Boolean that is true exactly when e() and d() on the captured
 * ScrollState return equal values; both are read again on every call, with nothing cached.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalScrollAtEndState extends Lambda implements Function0 {
    public final ScrollState $scrollState;

    public LegalScrollAtEndState(ScrollState scrollState) {
        super(0);
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.$scrollState.e() == this.$scrollState.d());
    }
}

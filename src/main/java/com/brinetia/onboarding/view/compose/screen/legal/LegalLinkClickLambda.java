/*
 * Routes a clicked link tag to the matching callback in callbacks: "terms" calls onTermsClick and
 * "privacy" calls onPrivacyClick.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LegalLinkClickLambda extends Lambda implements Function1 {
    public final UserConsentActions callbacks;

    /**
     * Matching is exact and case-sensitive through equals. Any other tag does nothing, and a null
     * tag is rejected with an exception before any comparison.
     */
    @Override
    public final Object invoke(Object arg) {
        String it = (String) arg;
        Intrinsics.checkNotNullParameter(it, "action");
        if (Intrinsics.areEqual(it, "terms")) {
            this.callbacks.onTermsClick.invoke();
        } else if (Intrinsics.areEqual(it, "privacy")) {
            this.callbacks.onPrivacyClick.invoke();
        }
        return Unit.INSTANCE;
    }

    public LegalLinkClickLambda(UserConsentActions callbacks) {
        super(1);
        this.callbacks = callbacks;
    }
}

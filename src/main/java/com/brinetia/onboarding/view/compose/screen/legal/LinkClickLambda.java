/*
 * Maps a link tag to one of two callbacks: "terms" runs onTerms and "privacy" runs onPrivacy. This
 * is the same routing LegalLinkClickLambda does through a UserConsentActions.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LinkClickLambda extends Lambda implements Function1 {
    public final Function0<Unit> onTerms;
    public final Function0<Unit> onPrivacy;

    /**
     * Comparison uses equals, so case and spacing must match exactly. Other tags are ignored, and
     * a null tag throws before either callback runs.
     */
    @Override
    public final Object invoke(Object arg) {
        String it = (String) arg;
        Intrinsics.checkNotNullParameter(it, "action");
        if (Intrinsics.areEqual(it, "terms")) {
            this.onTerms.invoke();
        } else if (Intrinsics.areEqual(it, "privacy")) {
            this.onPrivacy.invoke();
        }
        return Unit.INSTANCE;
    }

    public LinkClickLambda(Function0<Unit> onTerms, Function0<Unit> onPrivacy) {
        super(1);
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
    }
}

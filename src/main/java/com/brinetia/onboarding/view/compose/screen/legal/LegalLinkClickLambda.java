package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * Routes annotated link taps to the matching consent callback.
 */
@d6b
final class LegalLinkClickLambda extends ci9<sfj> implements m27<String, sfj> {
    public final UserConsentActions callbacks;

    @Override
    public final Object U(Object arg) {
        String it = (String) arg;
        // Fails fast on a null tag before comparing.
        kv8.f(it, "action");
        // Matching is exact and case-sensitive; tags other than terms or privacy are ignored
        // silently.
        if (kv8.a(it, "terms")) {
            this.callbacks.onTermsClick.invoke();
        } else if (kv8.a(it, "privacy")) {
            this.callbacks.onPrivacyClick.invoke();
        }
        return sfj.a;
    }

    public LegalLinkClickLambda(UserConsentActions callbacks) {
        super(1);
        this.callbacks = callbacks;
    }
}

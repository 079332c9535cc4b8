package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * Dispatches link tags to separate terms and privacy callbacks.
 */
@d6b
final class LinkClickLambda extends ci9<sfj> implements m27<String, sfj> {
    public final k27<sfj> onTerms;
    public final k27<sfj> onPrivacy;

    @Override
    public final Object U(Object arg) {
        String it = (String) arg;
        // A null tag throws here rather than being treated as an unknown link.
        kv8.f(it, "action");
        // Only the exact strings terms and privacy do anything; any other tag is ignored without
        // error.
        if (kv8.a(it, "terms")) {
            this.onTerms.invoke();
        } else if (kv8.a(it, "privacy")) {
            this.onPrivacy.invoke();
        }
        return sfj.a;
    }

    public LinkClickLambda(k27<sfj> onTerms, k27<sfj> onPrivacy) {
        super(1);
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
    }
}

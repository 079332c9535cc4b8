package com.brinetia.onboarding.view.activity;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

@d6b
final class ContentWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final /* synthetic */ int changed;

    public ContentWrapper(int flags) {
        super(2);
        this.changed = flags;
    }

    @Override
    public final Object Q0(Object p0, Object p1) {
        xs2 compose = (xs2) p0;
        int flagsVal = ((Number) p1).intValue();

        // Applies SystemBarsColorEffect again with the captured flags and bit 0 set, so 0 becomes
        // 1.
        OnboardingNavigation.SystemBarsColorEffect(compose, this.changed | 1);

        return sfj.a;
    }
}

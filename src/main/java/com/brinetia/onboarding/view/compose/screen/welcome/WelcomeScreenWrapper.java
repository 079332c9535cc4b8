package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class WelcomeScreenWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        WelcomeScreenKt.renderHeader(composer, changed | 1);
        return Unit.INSTANCE;
    }

    public WelcomeScreenWrapper(int changed) {
        super(2);
        this.changed = changed;
    }
}

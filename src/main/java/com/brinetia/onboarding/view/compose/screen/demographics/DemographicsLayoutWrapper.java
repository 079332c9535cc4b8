package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.ImageItem;
import unnamed.MutableState;
import unnamed.Unit;

final class DemographicsLayoutWrapper extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final MutableState $genderState;
    public final boolean $enabled;

    public DemographicsLayoutWrapper(MutableState mutableState, boolean z) {
        super(2);
        this.$genderState = mutableState;
        this.$enabled = z;
    }

    @Override // unnamed.Function2
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This skips only when the inputs are unchanged and the composer permits skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.A()) {
            composer.p();
        } else {
            Function3 traceHook = androidx.compose.runtime.p0.a_5;
            NoOpIntConsumer noOpIntConsumer = NoOpIntConsumer.INSTANCE;
            MutableState mutableState = this.$genderState;
            composer.z(1157296644);
            // The listener is rebuilt only when the state object changes.
            boolean changed = composer.E(mutableState);
            Object remembered = composer.h();
            if (changed || remembered == Composer.a.a) {
                remembered = new GenderChangeListener(mutableState);
                composer.f(remembered);
            }
            composer.q();
            // This has the same fixed arguments as DemographicsContent, but there is no
            // surrounding box, so layout is left to the caller.
            DemographicsScreenKt.demographicsContent(noOpIntConsumer, (Function1) remembered, this.$enabled, 21, 42,
                    new ImageItem(null, "squid", "www.seafoodimages.com/squid", true, 999), NoOpDismissAction.INSTANCE,
                    NoOpConfirmAction.INSTANCE, composer, 14445574);
        }
        return Unit.a;
    }
}

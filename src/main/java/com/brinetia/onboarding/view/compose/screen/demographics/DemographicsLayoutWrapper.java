/*
 * Composable body that passes a shared gender state to DemographicsScreenKt.demographicsContent
 * without an enclosing layout node. Gender picks flow back into the state through a remembered
 * GenderChangeListener, while the age callback and both actions are no-ops.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ImageItem;

final class DemographicsLayoutWrapper extends Lambda implements Function2 {
    public final MutableState $genderState;
    public final boolean $enabled;

    public DemographicsLayoutWrapper(MutableState mutableState, boolean z) {
        super(2);
        this.$genderState = mutableState;
        this.$enabled = z;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when the flags masked with 11 equal 2 and the composer reports
        // skipping. For example, 6 & 11 is 2, but 7 & 11 is 3.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 traceHook = androidx.compose.runtime.ComposerKt.a_5;
            NoOpIntConsumer noOpIntConsumer = NoOpIntConsumer.INSTANCE;
            MutableState mutableState = this.$genderState;
            composer.startReplaceableGroup(1157296644);
            // A new GenderChangeListener is remembered only when the state object changed or no
            // value is remembered yet. Otherwise the stored listener is reused.
            boolean changed = composer.changed(mutableState);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new GenderChangeListener(mutableState);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The sample ImageItem is created inside this call, so each run of the body passes a
            // new instance. The same literals as in DemographicsContent are passed for the other
            // arguments.
            DemographicsScreenKt.demographicsContent(noOpIntConsumer, (Function1) remembered, this.$enabled, 21, 42,
                    new ImageItem(null, "squid", "www.seafoodimages.com/squid", true, 999), NoOpDismissAction.INSTANCE,
                    NoOpConfirmAction.INSTANCE, composer, 14445574);
        }
        return Unit.INSTANCE;
    }
}

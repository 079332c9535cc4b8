/*
 * Compose callback that opens a restart group with a fixed key, passes false,
 * LegalDialogLambdas.dialogDisabledContent, the restart composer and two fixed ints to
 * AppStyleComponents.a, and then hands a fresh instance of itself to the object W() returns.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalSecondaryPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public LegalSecondaryPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // ORing with 1 makes changed odd, so the changed == 0 test can never hold and the else
        // branch runs on every invocation.
        final int changed = this.$$changed | 1;
        final androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1557174455);
        if (changed == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            ProvidedValue compositionValue = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.a(false, LegalDialogLambdas.dialogDisabledContent, restartComposer, 48, 1);
        }
        ScopeUpdateScope scopeUpdate = restartComposer.W();
        if (scopeUpdate != null) {
            // The new instance stores the already-ORed value, and ORing it again changes nothing:
            // a stored 0 becomes 1 here, and 1 | 1 is still 1.
            scopeUpdate.a_4 = new LegalSecondaryPreviewLambda(changed);
        }
        return Unit.INSTANCE;
    }
}

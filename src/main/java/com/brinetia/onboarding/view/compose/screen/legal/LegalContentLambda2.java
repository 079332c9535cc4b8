/*
 * Runs LegalScreenKt3.AgreeAllSection again with the values captured at construction, so the same
 * section can be composed from just a Composer and an int.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalContentLambda2 extends Lambda implements Function2 {
    public final boolean enabled;
    public final Function1<? super Boolean, Unit> onCheckedChange;
    public final UserConsentActions callbacks;
    public final int titleRes;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    /**
     * Only changed gets bit 0 set before the call; defaultMask goes through as stored. A changed
     * of 0 and a defaultMask of 4 therefore arrive as 1 and 4. The int argument plays no part in
     * either mask.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt3.AgreeAllSection(this.enabled, this.onCheckedChange, this.callbacks, this.titleRes, this.modifier, composition, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public LegalContentLambda2(boolean enabled, Function1<? super Boolean, Unit> onCheckedChange, UserConsentActions callbacks, int titleRes, Modifier modifier, int changed, int defaultMask) {
        super(2);
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.callbacks = callbacks;
        this.titleRes = titleRes;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}

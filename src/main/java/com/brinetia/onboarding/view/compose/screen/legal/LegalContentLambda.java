/*
 * Compose callback that holds a code, a visibility flag, a click handler and a changed-flag int,
 * and re-invokes LegalScreenKt2.b with them on whatever Composer it is given.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalContentLambda extends Lambda implements Function2 {
    public final int $code;
    public final boolean $isVisible;
    public final Function1 $onClick;
    public final int $$changed;

    public LegalContentLambda(int code, boolean isVisible, Function1 onClick, int changed) {
        super(2);
        this.$code = code;
        this.$isVisible = isVisible;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The incoming changed argument is read and discarded; the stored $$changed is ORed with 1
        // so its low bit is always set, for example a stored 4 is passed as 5.
        LegalScreenKt2.b(this.$code, this.$isVisible, this.$onClick, (Composer) composerArg, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}

/*
 * Runs LegalScreenKt3.TermsBulletItem again with two AnnotatedString values and an action captured
 * at construction.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalTextLambda extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final Function0<Unit> onAction;
    public final androidx.compose.ui.text.AnnotatedString subtitle;
    public final int changed;
    public final int defaultMask;

    /**
     * The order is text, onAction, subtitle, then changed with bit 0 set and defaultMask as
     * stored. For a stored changed of 4 and a defaultMask of 2, the call gets 5 and 2.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt3.TermsBulletItem(this.text, this.onAction, this.subtitle, composition, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public LegalTextLambda(androidx.compose.ui.text.AnnotatedString text, Function0<Unit> onAction, androidx.compose.ui.text.AnnotatedString subtitle, int changed, int defaultMask) {
        super(2);
        this.text = text;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}

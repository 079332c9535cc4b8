/*
 * Captures the arguments of one TermsAgreementButtons.TermsAgreement call so the call can be run
 * again later. The constructor stores two accepted flags, two toggle callbacks, a modifier and two
 * int flag words, and invoke replays the call with the Composer it is handed as its first
 * argument.
 */
package com.brinetia.onboarding.view.compose.component.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ButtonContentLambda extends Lambda implements Function2 {
    public final boolean firstAccepted;
    public final boolean secondAccepted;
    public final Function0 onFirstToggle;
    public final Function0 onSecondToggle;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The stored changed word is passed on with its lowest bit forced on, so 4 becomes 5 and 5
        // stays 5, while defaults goes through exactly as stored.
        TermsAgreementButtons.TermsAgreement(firstAccepted, secondAccepted, onFirstToggle, onSecondToggle, modifier, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }

    public ButtonContentLambda(boolean firstAccepted, boolean secondAccepted, Function0 onFirstToggle, Function0 onSecondToggle, Modifier modifier, int changed, int defaults) {
        super(2);
        this.firstAccepted = firstAccepted;
        this.secondAccepted = secondAccepted;
        this.onFirstToggle = onFirstToggle;
        this.onSecondToggle = onSecondToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}

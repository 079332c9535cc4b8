/*
 * Captures every argument of a SignupPreviewContent.showEntryScreen call so it can be run again
 * with a new Composer. Invoking it passes the item list, state, four callbacks, error and text
 * through unchanged. It also passes the stored changed flags with the lowest bit set. The second
 * invoke argument is read as a number and discarded.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SignupError;
import unnamed.SignupUiState;

final class SignUpScreenLayout extends Lambda implements Function2 {

    public final List items;
    public final SignupUiState state;
    public final Function0 onSubmit;
    public final Function0 onBack;
    public final Function0 onSkip;
    public final Function0 onRetry;
    /**
     * Passed on without inspection; nothing in this wrapper reads or alters any captured value.
     */
    public final SignupError error;
    public final String text;
    /**
     * Combined with 1 only when invoked, so a stored 0 reaches showEntryScreen as 1.
     */
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignupPreviewContent.showEntryScreen(this.items, this.state, this.onSubmit, this.onBack, this.onSkip, this.onRetry, this.error, this.text, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public SignUpScreenLayout(List items, SignupUiState state, Function0 onSubmit, Function0 onBack, Function0 onSkip, Function0 onRetry, SignupError error, String text, int changed) {
        super(2);
        this.items = items;
        this.state = state;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.error = error;
        this.text = text;
        this.changed = changed;
    }
}

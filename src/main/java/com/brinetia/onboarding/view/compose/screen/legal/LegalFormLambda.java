/*
 * Compose callback that stores a view model, a checked flag, four Function0 callbacks and two flag
 * ints, and forwards all of them to LegalScreenKt2.e on the Composer it is invoked with.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalFormLambda extends Lambda implements Function2 {
    public final boolean $isChecked;
    public final SignupViewModel $legalViewModel;
    public final Function0 $onAccept;
    public final Function0 $onDecline;
    public final Function0 $onOpenPrivacy;
    public final Function0 $onOpenTerms;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor order differs from the field order; invoke passes the callbacks in
     * constructor order (accept, decline, terms, privacy), so new arguments must be kept in that
     * sequence.
     */
    public LegalFormLambda(SignupViewModel legalViewModel, boolean isChecked, Function0 onAccept, Function0 onDecline, Function0 onOpenTerms, Function0 onOpenPrivacy, int changed, int defaults) {
        super(2);
        this.$legalViewModel = legalViewModel;
        this.$isChecked = isChecked;
        this.$onAccept = onAccept;
        this.$onDecline = onDecline;
        this.$onOpenTerms = onOpenTerms;
        this.$onOpenPrivacy = onOpenPrivacy;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The caller's changed argument is ignored; $$changed is ORed with 1 while $$default
        // passes through unchanged, so changed 0 with defaults 6 goes out as 1 and 6.
        LegalScreenKt2.e(this.$legalViewModel, this.$isChecked, this.$onAccept, this.$onDecline, this.$onOpenTerms, this.$onOpenPrivacy, (Composer) composerArg, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

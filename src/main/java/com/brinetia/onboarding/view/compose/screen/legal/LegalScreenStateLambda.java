/*
 * Compose callback that captures a view model, seven Function0 callbacks and two flag ints, and
 * re-invokes LegalScreenKt3.b with all of them on the Composer it receives, so a single instance
 * can run the same call again with identical inputs.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalScreenStateLambda extends Lambda implements Function2 {
    public final SignupViewModel $legalViewModel;
    public final Function0 $onAccept;
    public final Function0 $onBack;
    public final Function0 $onDecline;
    public final Function0 $onOpenPrivacy;
    public final Function0 $onOpenTerms;
    public final Function0 $onRetry;
    public final int $$changed;
    public final int $$default;

    /**
     * Constructor order is accept, decline, terms, privacy, back, retry, which is also the order
     * invoke passes them; the field declarations follow a different, alphabetical order.
     */
    public LegalScreenStateLambda(SignupViewModel legalViewModel, Function0 onAccept, Function0 onDecline, Function0 onOpenTerms, Function0 onOpenPrivacy, Function0 onBack, Function0 onRetry, int changed, int defaults) {
        super(2);
        this.$legalViewModel = legalViewModel;
        this.$onAccept = onAccept;
        this.$onDecline = onDecline;
        this.$onOpenTerms = onOpenTerms;
        this.$onOpenPrivacy = onOpenPrivacy;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed argument from the caller is discarded; $$changed gets its low bit forced by
        // OR 1 and $$default is passed as stored, for example changed 2 and defaults 0 become 3
        // and 0.
        LegalScreenKt3.b(this.$legalViewModel, this.$onAccept, this.$onDecline, this.$onOpenTerms, this.$onOpenPrivacy, this.$onBack, this.$onRetry, (Composer) composerArg, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

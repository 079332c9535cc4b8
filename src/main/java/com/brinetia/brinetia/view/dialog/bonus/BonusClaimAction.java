package com.brinetia.brinetia.view.dialog.bonus;

import com.brinetia.brinetia.model.singleton.user.UserManager;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

/**
 * No-argument callback that starts the newsletter submit behind the onboarding check and always
 * reports true.
 */
@d6b
final class BonusClaimAction extends ci9<Boolean> implements k27<Boolean> {
    public final NewsletterDialog dialog;

    BonusClaimAction(NewsletterDialog newsletterDialog) {
        super(0);
        this.dialog = newsletterDialog;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        NewsletterDialog newsletterDialog = this.dialog;
        newsletterDialog.getClass();
        UserManager userManager = UserManager.INSTANCE;
        // Same path as the submit button, so both entry points behave alike.
        UserManager.checkOnboardingThen(newsletterDialog.context, new NewsletterSubmitAction(newsletterDialog));
        return Boolean.TRUE;
    }
}

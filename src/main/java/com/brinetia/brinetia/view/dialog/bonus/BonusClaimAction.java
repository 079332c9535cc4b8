/*
 * Zero-argument callback that starts the onboarding check for the newsletter dialog's context,
 * hands that check a NewsletterSubmitAction bound to the same dialog, and then returns true.
 */
package com.brinetia.brinetia.view.dialog.bonus;

import com.brinetia.brinetia.model.singleton.user.UserManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class BonusClaimAction extends Lambda<Boolean> implements Function0<Boolean> {
    public final NewsletterDialog dialog;

    BonusClaimAction(NewsletterDialog newsletterDialog) {
        super(0);
        this.dialog = newsletterDialog;
    }

    @Override
    public final Boolean invoke() {
        NewsletterDialog newsletterDialog = this.dialog;
        // Throws a NullPointerException here if the dialog is null, before any onboarding work
        // starts.
        newsletterDialog.getClass();
        UserManager userManager = UserManager.INSTANCE;
        UserManager.checkOnboardingThen(newsletterDialog.getContext(), new NewsletterSubmitAction(newsletterDialog));
        return Boolean.TRUE;
    }
}

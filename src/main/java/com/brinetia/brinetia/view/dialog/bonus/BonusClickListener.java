/*
 * Click handler for the newsletter bonus dialog's buttons, where the action code fixed at
 * construction picks the behaviour: code 0 starts the onboarding check with a
 * NewsletterSubmitAction for the dialog, and every other code dismisses the dialog.
 */
package com.brinetia.brinetia.view.dialog.bonus;

import android.view.View;

import com.brinetia.brinetia.model.singleton.user.UserManager;

public final class BonusClickListener implements View.OnClickListener {
    /**
     * Set once per listener and only 0 is special, so codes such as 1 or -1 both dismiss.
     */
    public final int action;
    public final NewsletterDialog dialog;

    public BonusClickListener(NewsletterDialog newsletterDialog, int action) {
        this.action = action;
        this.dialog = newsletterDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs the submit callback, any other value closes the dialog
        switch (this.action) {
            case 0:
                NewsletterDialog newsletterDialog = this.dialog;
                UserManager userManager = UserManager.INSTANCE;
                UserManager.checkOnboardingThen(newsletterDialog.getContext(), new NewsletterSubmitAction(newsletterDialog));
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

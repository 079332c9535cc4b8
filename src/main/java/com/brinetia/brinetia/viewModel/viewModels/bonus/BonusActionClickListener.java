/*
 * Handles taps on the bonus screen and picks one of three actions from kind. Kinds 0 and 1 go
 * through UserManager.checkOnboardingThen and then run CopyInviteCodeAction or OpenProfileAction.
 * Any other kind logs an analytics event and shows a dialog that explains how invites work. The
 * dialog text comes from the view model's current referral boost when there is one, otherwise from
 * the locally stored user, with fixed fallbacks when values are zero.
 */
package com.brinetia.brinetia.viewModel.viewModels.bonus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brinetia.common.model.models.bonus.ReferralBoost;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.util.strings.SpannableTextUtils;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import com.brinetia.brinetia.model.models.user.User;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceStrings;

public final class BonusActionClickListener implements View.OnClickListener {
    // Selects which of the three click actions this listener performs.
    public final int kind;
    /**
     * The analytics event name. The default branch logs it directly, while kinds 0 and 1 pass it
     * to the action they run.
     */
    public final String event;
    public final BonusViewModel viewModel;

    /**
     * Always builds a kind 0 listener, the invite code copy action.
     */
    public BonusActionClickListener(BonusViewModel bonusViewModel, String str) {
        this.kind = 0;
        this.viewModel = bonusViewModel;
        this.event = str;
    }

    /**
     * Any kind other than 0 or 1 falls into the invite explanation branch.
     */
    public BonusActionClickListener(String str, BonusViewModel bonusViewModel, int i) {
        this.kind = i;
        this.event = str;
        this.viewModel = bonusViewModel;
    }

    @Override
    public final void onClick(View view) {
        User inviteInfo;
        int inviterCash;
        switch (this.kind) {
            case 0:
                Intrinsics.f(viewModel, "this$0");
                Intrinsics.f(event, "$event");
                UserManager userManager = UserManager.instance;
                Context context = view.getContext();
                Intrinsics.e(context, "view.context");
                // The copy action does not run here. It is handed to checkOnboardingThen together
                // with the view, the view model and the event.
                UserManager.checkOnboardingThen(context, new CopyInviteCodeAction(view, viewModel, event));
                return;
            case 1:
                String event = this.event;
                BonusViewModel viewModel = this.viewModel;
                Intrinsics.f(event, "$event");
                Intrinsics.f(viewModel, "this$0");
                UserManager userManager2 = UserManager.instance;
                Context context2 = view.getContext();
                Intrinsics.e(context2, "view.context");
                UserManager.checkOnboardingThen(context2, new OpenProfileAction(view, viewModel, event));
                return;
            default:
                String event2 = this.event;
                BonusViewModel viewModel2 = this.viewModel;
                Intrinsics.f(event2, "$event");
                Intrinsics.f(viewModel2, "this$0");
                // The event is logged with the static referrerUnits value before the user is
                // looked up, so it is recorded even when no dialog follows.
                Analytics analyticsLogger = Analytics.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putInt("referrerUnits", BonusViewModel.referrerUnits);
                analyticsLogger.logEvent(event2, bundle, view.getContext());
                UserManager userManager3 = UserManager.instance;
                User inviteInfo2 = UserManager.getLocalUser();
                // Without a locally stored user there is nothing to fill the explanation from, so
                // the tap ends without a dialog.
                if (inviteInfo2 == null) {
                    return;
                }
                Context context3 = view.getContext();
                Intrinsics.e(context3, "context");
                String string = context3.getString(R.string.how_invites_work_title);
                Intrinsics.e(string, "context.getString(R.string.how_invites_work_title)");
                ReferralBoost referralBoost = (ReferralBoost) viewModel2.referralBoostData.e();
                // The boost's event type takes priority. The user's invite event type is used only
                // when there is no boost or its type is null.
                String type = referralBoost == null ? null : referralBoost.getEventType();
                if (type == null) {
                    type = inviteInfo2.getInviteEventType();
                }
                // When giftCardCheckout holds, the text is winter_offer_how_it_works for the new
                // bonus experience and invite_purchase_explanation otherwise. A type matched
                // against game_level selects invite_game_explanation, and any other type keeps
                // invite_explanation.
                boolean giftCardCheckout = Intrinsics.a(type, "gift_card_checkout");
                int i2 = R.string.invite_explanation;
                if (giftCardCheckout) {
                    i2 = (referralBoost == null ? false : referralBoost.isNewBonusExperience()) ? R.string.winter_offer_how_it_works : R.string.invite_purchase_explanation;
                } else if (Intrinsics.a(type, "game_level")) {
                    i2 = R.string.invite_game_explanation;
                }
                LinkedHashMap linkedHashMap = ResourceStrings.cache;
                String string2 = context3.getString(i2);
                Intrinsics.e(string2, "context.getString(baseStringId)");
                // This is zero when there is no boost, so the else branch below runs only with a
                // non-null referralBoost.
                int newBonusExperience = referralBoost == null ? 0 : referralBoost.isNewBonusExperience() ? 1 : 0;
                if (newBonusExperience == 0) {
                    inviteInfo = inviteInfo2;
                    // The user's purchase value becomes the inviter cash, with 0 replaced by 50.
                    // For example, a stored 0 shows 50 and a stored 30 shows 30.
                    inviterCash = inviteInfo2.getPurchaseEventValue() == 0 ? 50 : inviteInfo2.getPurchaseEventValue();
                } else {
                    inviterCash = referralBoost.getInviterCash();
                    inviteInfo = inviteInfo2;
                }
                // Fills three placeholders in this order: inviter cash, referrer units from
                // getReferrerUnits, and invitee units. Invitee units come from the boost only
                // under the new bonus experience and only when they are above 0. Otherwise the
                // user's purchase unit is used, with 0 shown as 2, so a new-experience boost with
                // 0 invitee units and a user unit of 0 shows 2.
                String string3 = ResourceStrings.format(context3, SpannableTextUtils.replacePlaceholders(string2, CollectionsKt.listOf(new String[]{String.valueOf(inviterCash), String.valueOf(BonusViewModel.Companion.getReferrerUnits(inviteInfo2, referralBoost)), String.valueOf(((referralBoost == null || !referralBoost.isNewBonusExperience()) ? false : true) && referralBoost.getInviteeUnits() > 0 ? referralBoost.getInviteeUnits() : inviteInfo.getPurchaseEventUnit() == 0 ? 2 : inviteInfo.getPurchaseEventUnit())})));
                String string4 = context3.getString(R.string.got_it_caps);
                Intrinsics.e(string4, "context.getString(R.string.got_it_caps)");
                new SimpleDialog(context3, "INVITE_EXPLANATION", string, string3, string4, null, null, null, null, null, 0, false, null, 8160).show();
                return;
        }
    }
}

/*
 * Handles taps on the purchase details screen by picking a behaviour from the action code fixed at
 * construction. Action 0 resends the card through the API, 1 logs and starts sharing, 2 shows the
 * terms dialog, and 3 opens the redeem URL. Any other value copies the redeem code. The
 * PurchaseDetails screen serves as the Context for strings, dialogs, toasts, the intent and the
 * API call, while the Purchase supplies the data each branch reads.
 */
package com.brinetia.brinetia.view.activity.purchase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import com.brinetia.brinetia.R;
import com.brinetia.brinetia.api.model.BrinetiaParams;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleScrollDialog;
import com.brinetia.brinetia.extension.ContextKt;
import com.brinetia.common.extension.StringKtKt;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.model.singleton.reward.RewardManager;
import com.brinetia.brinetia.model.singleton.user.UserManager;


import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import unnamed.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.models.purchase.Purchase;
import com.brinetia.brinetia.api.repository.reward.RewardRepository;

public final class PurchaseDetailsClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 3, including negatives, all reach the copy-code branch.
     */
    public final int action;
    public final PurchaseDetails details;
    public final Purchase purchase;

    /**
     * Both constructors set the same three fields. They differ only in whether Purchase or
     * PurchaseDetails comes first.
     */
    public PurchaseDetailsClickListener(Purchase purchase, PurchaseDetails purchaseDetails, int action) {
        this.action = action;
        this.purchase = purchase;
        this.details = purchaseDetails;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseDetailsClickListener.resendCard(this.details, this.purchase);
                return;
            case 1:
                PurchaseDetailsClickListener.share(this.purchase, this.details);
                return;
            case 2:
                Context context = this.details;
                Purchase purchase = this.purchase;
                Analytics.INSTANCE.logEvent("PURCHASE_DETAILS_TERMS_DIALOG");
                String title = context.getString(R.string.rewards_terms_and_conditions_title);
                // If fromHtml returns null, the body becomes an empty string, so the dialog is
                // still built and shown.
                CharSequence terms = StringKtKt.fromHtml(purchase.getLegal());
                CharSequence body = terms;
                if (terms == null) {
                    body = "";
                }
                String okText = context.getString(R.string.ok_button);
                SimpleScrollDialog dialog = new SimpleScrollDialog(context, "PURCHASE_TERMS_AND_CONDITIONS", title, body, okText, "", null, null, null, null, 0, true);
                // Links in the terms stay clickable (allowMessageLinks with its defaults).
                dialog.allowMessageLinks(false, null);
                dialog.show();
                return;
            case 3:
                Purchase purchase2 = this.purchase;
                Context context2 = this.details;
                // The URL is parsed exactly as stored. Only a missing handler is caught, and it
                // leads to the clipboard fallback below.
                String redeemUrl = purchase2.getRedeemUrl();
                // The link opens in a new task.
                Intent redeemIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse(redeemUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                try {
                    context2.startActivity(redeemIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No app can open the link: copy it instead
                    String label = context2.getString(R.string.purchase_details_redeem_url);
                    ContextKt.copyTextToClipboard(context2, label, purchase2.getRedeemUrl());
                    Toast.makeText(context2, R.string.purchase_details_link_copied, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                Context context3 = this.details;
                Purchase purchase3 = this.purchase;
                // The code is copied under the redeem_code label and confirmed with a short toast.
                // Unlike action 3, no intent is attempted first.
                String codeLabel = context3.getString(R.string.purchase_details_redeem_code);
                String redeemCode = purchase3.getRedeemCode();
                ContextKt.copyTextToClipboard(context3, codeLabel, redeemCode);
                Toast.makeText(context3, R.string.purchase_details_code_copied, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public PurchaseDetailsClickListener(PurchaseDetails purchaseDetails, Purchase purchase, int action) {
        this.action = action;
        this.details = purchaseDetails;
        this.purchase = purchase;
    }

    private static final void resendCard(PurchaseDetails purchaseDetails, Purchase purchase) {
        // A new RewardManager is created on every resend, and its repository must already be set.
        // Otherwise throwUninitializedPropertyAccessException throws, so the request is never sent
        // and the throw null after it is not reached.
        RewardRepository repository = new RewardManager().repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        // The callback is bound to this screen. The POST to order/resendCard carries the local uid
        // under "uid" and the purchase's getTok() value under "tok". The screen is also passed to
        // ApiClient.post.
        ResendCardCallback callback = new ResendCardCallback(purchaseDetails);
        String url = "order/resendCard";
        BrinetiaParams requestParams = new BrinetiaParams();
        String localUid = UserManager.getLocalUid();
        requestParams.add("uid", localUid);
        String token = purchase.getTok();
        requestParams.add("tok", token);
        ApiClient.INSTANCE.post(url, purchaseDetails, requestParams, callback);
    }

    private static final void share(Purchase purchase, PurchaseDetails purchaseDetails) {
        // The event is logged with the purchase's analytics bundle. The screen's loading dialog is
        // shown before launchShare is called.
        Analytics.INSTANCE.logEvent("PURCHASE_DETAILS_SHARE", purchase.getAnalyticsBundle());
        purchaseDetails.getLoadingDialog().show();
        ShareRewardLambdaKt.launchShare(purchaseDetails, purchase);
    }
}

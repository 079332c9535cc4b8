/*
 * Handles clicks on the rows of a MoreView, with one listener per row, selected by the integer id
 * given at construction. Each case logs an Analytics event and then opens a screen, dialog or web
 * page from the MoreView's context, except logout and the restricted-support branch. Ids 0 to 10
 * map to fixed actions, and any other id falls to the default, which opens the bundled licenses
 * page. The listener keeps no state beyond the id and the view, so the same instance can serve
 * repeated clicks.
 */
package com.brinetia.brinetia.view.views.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brinetia.common.model.models.user.BaseUser;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.model.singleton.user.NavigationManager;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity;
import com.brinetia.brinetia.view.activity.user.GlobalLeaderboardActivity;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.activity.user.SettingsActivity;
import com.brinetia.brinetia.view.activity.user.WebActivity;
import com.brinetia.brinetia.view.activity.user.WebViewAssetLoaderActivity;
import com.brinetia.brinetia.view.dialog.user.MistcodeDialog;

import com.brinetia.brinetia.model.singleton.analytics.Analytics;
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog;
import com.brinetia.brinetia.util.storage.PrefUtils;
import java.util.Locale;
import unnamed.RestrictedSupportDialog;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;
import kotlin.jvm.internal.Intrinsics;

public final class MoreViewClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick and stays fixed for the life of the listener.
     */
    public final int $id;

    public final MoreView this$0;

    @Override
    public final void onClick(View it) {
        // Stays null unless case 10 finds an Activity behind the view's context.
        Activity activity = null;
        switch (this.$id) {
            case 0:
                {
                    MoreView moreView = this.this$0;
                    // The logout row: LogoutClickAction logs its event and signs out. It only
                    // runs when there is a local user.
                    if (UserManager.getLocalUser() != null) new LogoutClickAction(moreView).invoke();
                    return;
                }
            case 1:
                {
                    // Held as a plain View because only getContext() is needed to launch the next
                    // screen.
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_SETTINGS");
                    Context context = moreView.getContext();
                    Intent intent = new Intent(context, SettingsActivity.class);
                    moreView.getContext().startActivity(intent);
                    return;
                }
            case 2:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_GLOBAL_LEADERBOARD");
                    Context context = moreView.getContext();
                    Intent intent = new Intent(context, GlobalLeaderboardActivity.class);
                    moreView.getContext().startActivity(intent);
                    return;
                }
            case 3:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_PURCHASES");
                    Context context = moreView.getContext();
                    Intent intent = new Intent(context, PurchasesActivity.class);
                    moreView.getContext().startActivity(intent);
                    return;
                }
            case 4:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_INVITE_DIALOG");
                    Context context = moreView.getContext();
                    new MistcodeDialog(context).show();
                    return;
                }
            case 5:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_FEEDBACK_DIALOG");
                    Context context = moreView.getContext();
                    new FeedbackStarDialog(context, "more").show();
                    return;
                }
            case 6:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_TERMS");
                    Context context = moreView.getContext();
                    // NavigationManager builds the terms intent, so its target and extras are set
                    // there rather than here.
                    Intent intent = NavigationManager.INSTANCE.getTermsWebsiteIntent(context);
                    moreView.getContext().startActivity(intent);
                    return;
                }
            case 7:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_PRIVACY");
                    Context context = moreView.getContext();
                    Intent intent = new Intent(context, WebActivity.class);
                    // The page URL travels under this extra key and comes from a string resource,
                    // so it can differ per locale.
                    intent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                            moreView.getContext().getString(R.string.privacy_url));
                    moreView.getContext().startActivity(intent);
                    return;
                }
            case 8:
                {
                    View moreView = this.this$0;
                    // Users flagged as support-restricted get a dialog instead of the support
                    // page, and no MORE_SUPPORT event is logged for them. With no local user, the
                    // support page opens as normal.
                    BaseUser user = UserManager.getLocalUser();
                    if (user != null && user.isSupportRestricted()) {
                        Context context = moreView.getContext();
                        new RestrictedSupportDialog(context).showDialog();
                    } else {
                        Analytics.INSTANCE.logEvent("MORE_SUPPORT");
                        Context context = moreView.getContext();
                        // Uses the same URL extra key as the privacy row, plus a boolean extra
                        // that asks the web screen to open links externally.
                        Intent intent = new Intent(context, WebActivity.class)
                                .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                                moreView.getContext().getString(R.string.support_url))
                                .putExtra("open_links_externally", true);
                        moreView.getContext().startActivity(intent);
                    }
                    return;
                }
            case 9:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_FAQ");
                    // The category path is appended only when the default locale's language is
                    // English. For example, a language of "de" yields the base help URL alone.
                    String faqUrl = "https://help.example/hc"
                            + ("en".equals(Locale.getDefault().getLanguage()) ? "/en-us/categories/115000216153-Android/" : "");
                    Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(faqUrl));
                    // FLAG_ACTIVITY_NEW_TASK lets the view's context start the external viewer
                    // even when that context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    try {
                        moreView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link; nothing to do.
                    }
                    return;
                }
            case 10:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("MORE_TUTORIAL");
                    // Clears the tutorial overlay and zeroes the stored "newTutKey" value before
                    // the restart, so MainActivity comes back up with tutorial state reset.
                    TutorialOverlay.INSTANCE.resetTutorial();
                    PrefUtils.saveInt("newTutKey", 0);
                    Context context = moreView.getContext();
                    // The restart needs an Activity context. If the context is not an Activity,
                    // the tutorial is still reset but nothing is relaunched.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        Context context1 = moreView.getContext();
                        Intent intent = new Intent(context1, MainActivity.class);
                        // CLEAR_TOP removes anything above an existing MainActivity. finish() is
                        // called before startActivity, and both calls go to the same activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.finish();
                        activity.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    View moreView = this.this$0;
                    Analytics.INSTANCE.logEvent("OPEN_SOURCE");
                    Context context = moreView.getContext();
                    // This row starts the activity on the captured context directly. Its URL extra
                    // points at the appassets host used by WebViewAssetLoader.
                    Intent intent = new Intent(context, WebViewAssetLoaderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("extra_filename", "https://appassets.androidplatform.net/assets/raw/licenses.html");
                    context.startActivity(intent);
                    return;
                }
        }
    }

    /**
     * The id must match the row the listener is attached to. Every value outside 0 to 10 opens the
     * licenses page.
     */
    public MoreViewClickListener(MoreView moreView, int id) {
        this.$id = id;
        this.this$0 = moreView;
    }
}

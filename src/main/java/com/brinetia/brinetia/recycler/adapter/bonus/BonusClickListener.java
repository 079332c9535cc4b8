/*
 * Handles clicks on bonus list rows, with the type fixed at construction choosing the row kind: 0
 * is the daily play row, 1 the newsletter row, and any other value a social link row. Each branch
 * casts host to the matching holder class, so a type paired with the wrong holder fails with a
 * ClassCastException. Daily play opens the top bar dropdown or returns to MainActivity, newsletter
 * shows a dialog, and social links open the URL in another app and may schedule a reward.
 */
package com.brinetia.brinetia.recycler.adapter.bonus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.dialog.bonus.NewsletterDialog;
import com.brinetia.brinetia.view.views.user.RedesignedTopBar;
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel;

import unnamed.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SocialLink;
import unnamed.SocialLinkRewardTask;

public final class BonusClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder host;

    public BonusClickListener(BaseViewHolder holder, int i) {
        this.type = i;
        this.host = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MainViewModel mainViewModel = null;
        Context context = null;
        boolean opened = true;
        switch (i) {
            case 0:
                BonusAdapter.DailyPlayHolder dailyPlayHolder = (BonusAdapter.DailyPlayHolder) this.host;
                int i2 = BonusAdapter.DailyPlayHolder.viewType;
                Intrinsics.checkNotNullParameter(dailyPlayHolder, "this$0");
                // The context comes from the clicked view; a null view leaves it null and the
                // click does nothing.
                if (view != null) {
                    context = view.getContext();
                }
                if (context != null) {
                    // Inside MainActivity the dropdown is shown in place; from BonusUnitsActivity,
                    // MainActivity is started with the daily_play_dropdown extra set to true and
                    // the nothing and fadeout animations; any other context is ignored.
                    if (!(context instanceof MainActivity)) {
                        if (context instanceof BonusUnitsActivity) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("daily_play_dropdown", true);
                            context.startActivity(intent);
                            ((BonusUnitsActivity) context).overridePendingTransition(R.anim.nothing, R.anim.fadeout);
                            return;
                        }
                        return;
                    }
                    MainViewModel activityViewModel = ((MainActivity) context).viewModel;
                    if (activityViewModel instanceof MainViewModel) {
                        mainViewModel = activityViewModel;
                    }
                    if (mainViewModel != null) {
                        RedesignedTopBar topBar = mainViewModel.topBar;
                        // Without a top bar the click is dropped silently.
                        if (topBar == null) {
                            return;
                        }
                        topBar.showDailyPlayDropdown();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BonusAdapter.NewsletterHolder newsletterHolder = (BonusAdapter.NewsletterHolder) this.host;
                int i3 = BonusAdapter.NewsletterHolder.viewType;
                Intrinsics.checkNotNullParameter(newsletterHolder, "this$0");
                if (view != null) {
                    context = view.getContext();
                }
                if (context != null) {
                    new NewsletterDialog(context, null).show();
                    return;
                }
                return;
            default:
                BonusSocialAdapter.SocialViewHolder socialHolder = (BonusSocialAdapter.SocialViewHolder) this.host;
                int i4 = BonusSocialAdapter.SocialViewHolder.typeCode;
                Intrinsics.checkNotNullParameter(socialHolder, "this$0");
                // A missing item, URL, container or context each ends the click with no feedback.
                SocialLink socialLink = (SocialLink) socialHolder.item;
                if (socialLink == null) {
                    return;
                }
                String url = socialLink.getUrl();
                if (url == null) {
                    return;
                }
                // The item is read a second time for the units count instead of reusing
                // socialLink.
                SocialLink currentLink = (SocialLink) socialHolder.item;
                if (currentLink == null) {
                    return;
                }
                int units = currentLink.getUnits();
                View itemView = socialHolder.container;
                if (itemView == null) {
                    return;
                }
                Context holderContext = itemView.getContext();
                if (holderContext == null) {
                    return;
                }
                // opened stays true unless no installed activity can handle the ACTION_VIEW intent
                // for the URL.
                try {
                    holderContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    opened = false;
                }
                // A failed open shows a short toast and grants nothing; a link worth 0 units opens
                // with no reward; otherwise SocialLinkRewardTask runs on the main handler after
                // BonusSocialAdapter.delayMillis. For example, 5 units and a browser present give
                // the open plus one delayed task.
                if (!opened) {
                    Toast.makeText(holderContext, R.string.bonus_units_social_fail, 0).show();
                    return;
                } else if (units == 0) {
                    return;
                } else {
                    BonusSocialAdapter.mainHandler.postDelayed(new SocialLinkRewardTask(socialHolder, holderContext), BonusSocialAdapter.delayMillis);
                    return;
                }
        }
    }
}

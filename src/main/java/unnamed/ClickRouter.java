/*
 * Dispatches a view click to one behaviour, chosen by the actionId fixed at construction and
 * applied to the single target object stored with it. The target's runtime type must match the
 * branch, because onClick casts it to the class that branch expects; a mismatched pair fails with
 * ClassCastException on the first click. Most branches close a screen or go back from it,
 * sometimes logging an analytics event first and setting an exit animation after finishing. Others
 * open detail screens, show dialogs or bottom sheets, or invoke a stored callback. Any actionId
 * outside 0 to 28 falls into the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.model.models.game.LevelUp;
import com.brinetia.brinetia.view.activity.badge.BadgeCompletedActivity;
import com.brinetia.brinetia.view.activity.badge.BadgesUnlockedActivity;
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity;
import com.brinetia.brinetia.view.activity.bonus.InviteActivity;
import com.brinetia.brinetia.view.activity.contest.ContestActivity;
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayExplanationActivity;
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.activity.game.GamePickerActivity;
import com.brinetia.brinetia.view.activity.game.GxpHistoryActivity;
import com.brinetia.brinetia.view.activity.game.InstallActivity;
import com.brinetia.brinetia.view.activity.ledger.UnitLedgerActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyBenefitsActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity;
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsUnlockedActivity;
import com.brinetia.brinetia.view.activity.purchase.PurchaseDetails;
import com.brinetia.brinetia.view.activity.reward.RewardDetails;
import com.brinetia.brinetia.view.activity.user.AvatarActivity;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.brinetia.brinetia.app.AppState;
import com.brinetia.common.model.models.badge.BadgeBundle;
import com.brinetia.brinetia.model.models.reward.Reward;
import com.brinetia.brinetia.util.strings.SpannableTextUtils;
import com.brinetia.brinetia.recycler.viewHolder.banner.TextBannerViewHolder;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

/**
 * Shared click listener; the action id selects the behaviour applied to the wrapped target.
 */
public final class ClickRouter implements View.OnClickListener {
   /**
    * The object every branch acts on. Each branch casts it, so it must be an instance of the type
    * the chosen actionId expects. Most branches also reject null through a Kotlin null check.
    */
   public final Object target;
   /**
    * Selects the branch in onClick: 0 to 28 each pick a specific case, and every other value,
    * negative ones included, runs the default LoyaltyGamesActivity branch.
    */
   public final int actionId;

   /**
    * Runs exactly one branch and returns; nothing carries over between clicks because the scratch
    * locals are reset on each call. The view argument is read only by branches 12, 15 and 16.
    */
   @Override
   public final void onClick(View view) {
      int actionId = this.actionId;
      // Scratch locals shared by several branches. result becomes non-null only as a marker:
      // either the host context is an Activity (branches 10, 12 and 13) or a follow-up badge
      // screen was started (branches 15 and 16).
      AppCompatActivity appActivity = null;
      Activity activity = null;
      Object result = null;
      switch (actionId) {
         case 0 : {
            WebDialog target = (WebDialog) this.target;
            WebDialog.Companion companion = WebDialog.Companion;
            // checkNotNullParameter throws if the target is null, so a missing dialog fails here
            // before cancel is reached.
            Intrinsics.checkNotNullParameter(target, "this$0");
            target.cancel();
            return;
         }
         case 1 : {
            DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
            DeviceAuthDialog.Companion companion = DeviceAuthDialog.Companion;
            Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
            deviceAuthDialog.o();
            return;
         }
         case 2 : {
            DismissibleActivity target = (DismissibleActivity) this.target;
            int value = DismissibleActivity.VALUE;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // Plain finish with no overridePendingTransition call, unlike branches 17 to 20.
            target.finish();
            return;
         }
         case 3 : {
            // After the null check, the dialog is closed through a cast to CloseableDialog, so
            // PromptDialog must implement it or the click throws ClassCastException; branch 4 does
            // the same for NoticeDialog.
            PromptDialog target = (PromptDialog) this.target;
            Intrinsics.checkNotNullParameter(target, "this$0");
            ((CloseableDialog) target).close();
            return;
         }
         case 4 : {
            NoticeDialog target = (NoticeDialog) this.target;
            Intrinsics.checkNotNullParameter(target, "this$0");
            ((CloseableDialog) target).close();
            return;
         }
         case 5 : {
            com.brinetia.brinetia.components.ExpandableDetails target = (com.brinetia.brinetia.components.ExpandableDetails) this.target;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // 8 and 0 are View.GONE and View.VISIBLE. A GONE details view is shown and the label
            // switches to the show-less string. Any other state, INVISIBLE included, collapses to
            // GONE and the label returns to the more-info string.
            if (target.getDetails().getVisibility() == 8) {
               target.getDetails().setVisibility(0);
               // moreText is read through getValue(), checked non-null and cast to TextView before
               // its text is set from the string resource.
               Object moreTextValue = target.moreText.getValue();
               Intrinsics.checkNotNullExpressionValue(moreTextValue, "<get-moreText>(...)");
               TextView moreText = (TextView) moreTextValue;
               StringResources.setText(target.context, R.string.gxp_history_show_less, moreText);
            } else {
               target.getDetails().setVisibility(8);
               Object moreTextValue = target.moreText.getValue();
               Intrinsics.checkNotNullExpressionValue(moreTextValue, "<get-moreText>(...)");
               TextView moreText = (TextView) moreTextValue;
               StringResources.setText(target.context, R.string.gxp_history_more_info, moreText);
            }

            return;
         }
         case 6 : {
            ClickCallbackView target = (ClickCallbackView) this.target;
            int value = ClickCallbackView.VALUE;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // The callback is optional; with none set, the click does nothing.
            Function0 callback = target.callback;
            if (callback != null) {
               callback.invoke();
            }

            return;
         }
         case 7 : {
            // Here the target itself is the callback, a Function0 run with no arguments; its
            // return value is ignored.
            Function0 target = (Function0) this.target;
            Intrinsics.checkNotNullParameter(target, "$onButtonUp");
            target.invoke();
            return;
         }
         case 8 : {
            // This branch has no Kotlin null check; the target is passed as an Activity to
            // openEditProfile.
            com.brinetia.brinetia.model.factory.dialog.DialogHelper.openEditProfile((Activity) this.target);
            return;
         }
         case 9 : {
            LevelUp target = (LevelUp) this.target;
            LevelUp.Companion companion = LevelUp.Companion;
            Intrinsics.checkNotNullParameter(target, "this$0");
            target.onBackPressed();
            return;
         }
         case 10 : {
            PurchaseHistoryAdapter.ViewHolder target = (PurchaseHistoryAdapter.ViewHolder) this.target;
            int value = PurchaseHistoryAdapter.ViewHolder.VALUE;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // item is the purchase bound to this row, and with no item bound the click does
            // nothing. Otherwise the first matching rule wins: type "profit", then avatar, then
            // PendingPurchaseItem, then isPending(), then status 4, then status 2, and anything
            // else opens the details screen.
            PurchaseItem item = (PurchaseItem) target.item;
            if (item != null) {
               if (Intrinsics.areEqual(item.getType(), "profit")) {
                  // Look up the reward that matches this purchase.
                  Iterator iterator = RewardStore.rewards.iterator();
                  // Linear search: candidate ends as the first reward whose id equals the item's
                  // id, or as null once the iterator runs out. With reward ids [7, 9] and item id
                  // 9, the loop stops on the second reward. If nothing matches, no screen opens.
                  Object candidate;
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                  } while (!Intrinsics.areEqual(((Reward) candidate).getId(), item.getId()));
                  Reward reward = (Reward) candidate;
                  if (reward != null) {
                     Context context = target.itemView.getContext();
                     Context intentContext = target.itemView.getContext();
                     Intent intent = new Intent(intentContext, RewardDetails.class);
                     intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward);
                     context.startActivity(intent);
                     // The slide-up enter animation is applied only when the row's context is an
                     // Activity. Any other context still starts the screen, but without the
                     // override.
                     Context hostContext = target.itemView.getContext();
                     if (hostContext instanceof Activity) {
                        activity = (Activity) hostContext;
                        result = activity;
                     }
                     if (result != null) {
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                        return;
                     }
                  }
                  // A profit item never falls through to the later rules, whether or not a reward
                  // matched.
                  return;
               }
               if (item.isAvatar()) {
                  Context context = target.itemView.getContext();
                  Context intentContext = target.itemView.getContext();
                  context.startActivity(new Intent(intentContext, AvatarActivity.class)
                        .putExtra("to_avatar", item.getAvatarId()));
                  Context hostContext = target.itemView.getContext();
                  if (hostContext instanceof Activity) {
                     activity = (Activity) hostContext;
                     result = activity;
                  }
                  if (result != null) {
                     activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                  }
               } else if (item instanceof PendingPurchaseItem) {
                  Context context = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "view.context");
                  PendingPurchaseItem pendingItem = (PendingPurchaseItem) item;
                  String title = pendingItem.getTitle();
                  String body = pendingItem.getBody();
                  // A PendingPurchaseItem supplies its own title and body text, while the button
                  // label comes from resources.
                  String positive = StringResources.getString(target.itemView, R.string.purchase_pending_dialog_positive,
                        "view.context.getString(R\u2026_pending_dialog_positive)");
                  new com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog(context, "PURCHASE_PENDING", title,
                        body, positive, null, null, null, null, null, 0, false, null, 8160).show();
               } else if (item.isPending()) {
                  // A plain pending purchase takes its title, body and button from resource ids
                  // instead of from the item's text.
                  Context context = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "view.context");
                  new com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog(context, "PURCHASE_PENDING",
                        R.string.purchase_pending_dialog_title, R.string.purchase_pending_dialog_body,
                        R.string.purchase_pending_dialog_positive, 0, null, null, null, 0, null, 8160).show();
               } else if (item.getStatus() == 4) {
                  // Status 4 shows the dialog tagged PURCHASE_FAILED. Its message is built by
                  // buildLinkedText from the support-link text, the failed body and the
                  // support_url string.
                  Context context = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "view.context");
                  String title = StringResources.getString(target.itemView, R.string.purchase_failed_dialog_title,
                        "view.context.getString(R\u2026hase_failed_dialog_title)");
                  Context linkContext = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(linkContext, "view.context");
                  String linkText = StringResources.getString(target.itemView, R.string.purchase_failed_dialog_support_link_text,
                        "view.context.getString(\n\u2026                        )");
                  String body = StringResources.getString(target.itemView, R.string.purchase_failed_dialog_body,
                        "view.context.getString(R\u2026chase_failed_dialog_body)");
                  String supportUrl = target.itemView.getContext().getString(R.string.support_url);
                  Intrinsics.checkNotNullExpressionValue(supportUrl, "view.context.getString(R.string.support_url)");
                  SpannableString message = com.brinetia.brinetia.util.strings.SpannableTextUtils.buildLinkedText(linkContext, linkText, body, supportUrl);
                  String positive = StringResources.getString(target.itemView, R.string.got_it_caps,
                        "view.context.getString(R.string.got_it_caps)");
                  com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog dialog = new com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog(context,
                        "PURCHASE_FAILED", title, message, positive, null, null, null, null, null, 0, false, null,
                        8160);
                  // configure is applied to the dialog before show(), so its settings are in place
                  // when the dialog appears.
                  com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog.configure(dialog, false, null, 3);
                  dialog.show();
               } else if (item.getStatus() == 2) {
                  // Status 2 builds the same kind of linked message from the rejected title and
                  // body, reuses the failed dialog's support-link text, and is tagged
                  // PURCHASE_REJECTED.
                  Context context = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "view.context");
                  String title = StringResources.getString(target.itemView, R.string.purchase_rejected_dialog_title,
                        "view.context.getString(R\u2026se_rejected_dialog_title)");
                  Context linkContext = target.itemView.getContext();
                  Intrinsics.checkNotNullExpressionValue(linkContext, "view.context");
                  String linkText = StringResources.getString(target.itemView, R.string.purchase_failed_dialog_support_link_text,
                        "view.context.getString(\n\u2026                        )");
                  String body = StringResources.getString(target.itemView, R.string.purchase_rejected_dialog_body,
                        "view.context.getString(R\u2026ase_rejected_dialog_body)");
                  String supportUrl = target.itemView.getContext().getString(R.string.support_url);
                  Intrinsics.checkNotNullExpressionValue(supportUrl, "view.context.getString(R.string.support_url)");
                  SpannableString message = com.brinetia.brinetia.util.strings.SpannableTextUtils.buildLinkedText(linkContext, linkText, body, supportUrl);
                  String positive = StringResources.getString(target.itemView, R.string.got_it_caps,
                        "view.context.getString(R.string.got_it_caps)");
                  com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog dialog = new com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog(context,
                        "PURCHASE_REJECTED", title, message, positive, null, null, null, null, null, 0, false, null,
                        8160);
                  com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog.configure(dialog, false, null, 3);
                  dialog.show();
               } else {
                  // Any other item opens PurchaseDetails with the item itself as the
                  // PURCHASE_DETAILS extra. This path uses its own hostActivity local rather than
                  // the shared result marker.
                  Context context = target.itemView.getContext();
                  Context intentContext = target.itemView.getContext();
                  context.startActivity(new Intent(intentContext, PurchaseDetails.class)
                        .putExtra("com.brinetia.brinetia.PURCHASE_DETAILS", item));
                  Context hostContext = target.itemView.getContext();
                  Activity hostActivity;
                  if (hostContext instanceof Activity) {
                     hostActivity = (Activity) hostContext;
                  } else {
                     hostActivity = null;
                  }
                  if (hostActivity != null) {
                     hostActivity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                  }
               }
            }

            return;
         }
         case 11 : {
            com.brinetia.brinetia.recycler.viewHolder.banner.TextBannerViewHolder target = (com.brinetia.brinetia.recycler.viewHolder.banner.TextBannerViewHolder) this.target;
            int defaultFlag = com.brinetia.brinetia.recycler.viewHolder.banner.TextBannerViewHolder.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // 4 is View.INVISIBLE, so the banner keeps its slot in the layout while its height is
            // forced to 1. setLayoutParams must be called for the changed height to take effect.
            target.bannerView.setVisibility(4);
            ViewGroup.LayoutParams params = target.bannerView.getLayoutParams();
            params.height = 1;
            target.bannerView.setLayoutParams(params);
            // bannerModel is notified only after the banner is collapsed; with none set, the
            // collapse alone happens.
            BannerListener bannerModel = target.bannerModel;
            if (bannerModel != null) {
               bannerModel.onBannerHidden();
            }

            return;
         }
         case 12 : {
            SpecialBonusCard target = (SpecialBonusCard) this.target;
            int value = SpecialBonusCard.VALUE;
            Intrinsics.checkNotNullParameter(target, "this$0");
            Context context;
            // Unlike branch 13, the context comes from the clicked view, which may be null here.
            // Only an AppCompatActivity host gets the analytics event and the invite sheet; any
            // other context makes the click a no-op.
            if (view != null) {
               context = view.getContext();
            } else {
               context = null;
            }

            if (context instanceof AppCompatActivity) {
               appActivity = (AppCompatActivity) context;
               result = appActivity;
            }

            if (result != null) {
               Analytics.INSTANCE.logEvent("INVITE_SPECIAL_BONUS", appActivity);
               int defaultStyle = com.brinetia.brinetia.view.sheet.bonus.InviteSheet.DEFAULT_STYLE;
               com.brinetia.brinetia.view.sheet.bonus.InviteSheet.factory.create().show(appActivity);
            }

            return;
         }
         case 13 : {
            BoostedInviteViewHolder target = (BoostedInviteViewHolder) this.target;
            int value = BoostedInviteViewHolder.VALUE;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // The click is logged before the host check, so it is counted even when the card's
            // context is not an AppCompatActivity and no sheet opens.
            Analytics.INSTANCE.logEvent("BOOSTED_INVITE_CARD_CLICK");
            Context cardContext = target.cardView.getContext();
            if (cardContext instanceof AppCompatActivity) {
               appActivity = (AppCompatActivity) cardContext;
               result = appActivity;
            }

            if (result != null) {
               int defaultStyle = com.brinetia.brinetia.view.sheet.bonus.InviteSheet.DEFAULT_STYLE;
               com.brinetia.brinetia.view.sheet.bonus.InviteSheet.factory.create().show(appActivity);
            }

            return;
         }
         case 14 : {
            com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder target = (com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder) this.target;
            int defaultFlag = com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(target, "this$0");
            // Only the follow button's state changes here; this branch sends nothing else.
            target.followButton.setFollowed(true);
            return;
         }
         case 15 : {
            BadgeCompletedActivity completedActivity = (BadgeCompletedActivity) this.target;
            int value = BadgeCompletedActivity.VALUE;
            Intrinsics.checkNotNullParameter(completedActivity, "this$0");
            // The acknowledgement is logged with the screen's pid before the queue is checked, so
            // each tap is recorded whichever path follows.
            Bundle bundle = new Bundle();
            bundle.putString("PID", completedActivity.pid);
            Analytics.INSTANCE.logEvent("BADGE_COMPLETED_ACKNOWLEDGED", bundle, completedActivity);
            // Completed badges are shown one at a time: when another is queued, a new screen is
            // stacked for it and this screen finishes, and only when the queue is empty does the
            // flow continue.
            BadgeBundle nextBadge = new BadgeQueue().buildCompleted();
            if (nextBadge != null) {
               completedActivity.startActivity(new Intent(completedActivity, BadgeCompletedActivity.class)
                     .putExtra("BADGE_COMPLETED_BUNDLE", nextBadge));
               completedActivity.finish();
               result = Unit.INSTANCE;
            }

            // result is still null only when no next badge was started. continueFlow then takes
            // the clicked view's context, so view must be non-null on this path.
            if (result == null) {
               Context context = view.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "view.context");
               completedActivity.continueFlow(context, completedActivity.pid);
            }

            return;
         }
         case 16 : {
            BadgesUnlockedActivity unlockedActivity = (BadgesUnlockedActivity) this.target;
            int value = BadgesUnlockedActivity.VALUE;
            Intrinsics.checkNotNullParameter(unlockedActivity, "this$0");
            Bundle bundle = new Bundle();
            bundle.putString("PID", unlockedActivity.pid);
            Analytics.INSTANCE.logEvent("BADGE_UNLOCKED_ACKNOWLEDGED", bundle, unlockedActivity);
            // Queue handling is the same as in branch 15, but for unlocked badges.
            BadgeBundle nextBadge = new BadgeQueue().buildUnlocked();
            if (nextBadge != null) {
               unlockedActivity.startActivity(new Intent(unlockedActivity, BadgesUnlockedActivity.class)
                     .putExtra("BADGE_UNLOCKED_BUNDLE", nextBadge));
               unlockedActivity.finish();
               result = Unit.INSTANCE;
            }

            if (result == null) {
               // When the queue is empty, the loyalty flow moves on to
               // LoyaltyUnitsUnlockedActivity, passing gameExtra along, and closes this screen.
               // Other flows continue through continueFlow.
               if (unlockedActivity.loyaltyFlow) {
                  unlockedActivity.startActivity(new Intent(unlockedActivity, LoyaltyUnitsUnlockedActivity.class)
                        .putExtra("game_extra", unlockedActivity.gameExtra));
                  unlockedActivity.finish();
               } else {
                  Context context = view.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "view.context");
                  unlockedActivity.continueFlow(context, unlockedActivity.pid);
               }
            }

            return;
         }
         case 17 : {
            BonusUnitsActivity bonusUnitsActivity = (BonusUnitsActivity) this.target;
            int value = BonusUnitsActivity.VALUE;
            Intrinsics.checkNotNullParameter(bonusUnitsActivity, "this$0");
            // overridePendingTransition follows finish() to replace the exit animation: the
            // incoming screen stays still while this one slides down. Branches 18 and 20 use the
            // same pair; 19 and 28 fade out instead.
            bonusUnitsActivity.finish();
            bonusUnitsActivity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            return;
         }
         case 18 : {
            InviteActivity inviteActivity = (InviteActivity) this.target;
            int value = InviteActivity.VALUE;
            Intrinsics.checkNotNullParameter(inviteActivity, "this$0");
            inviteActivity.finish();
            inviteActivity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            return;
         }
         case 19 : {
            ContestActivity contestActivity = (ContestActivity) this.target;
            int value = ContestActivity.VALUE;
            Intrinsics.checkNotNullParameter(contestActivity, "this$0");
            contestActivity.finish();
            contestActivity.overridePendingTransition(R.anim.nothing, R.anim.fadeout);
            return;
         }
         case 20 : {
            DailyPlayExplanationActivity playExplanationActivity = (DailyPlayExplanationActivity) this.target;
            int value = DailyPlayExplanationActivity.VALUE;
            Intrinsics.checkNotNullParameter(playExplanationActivity, "this$0");
            playExplanationActivity.finish();
            playExplanationActivity.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            return;
         }
         case 21 : {
            PhoneInputActivity phoneInputActivity = (PhoneInputActivity) this.target;
            int value = PhoneInputActivity.VALUE;
            Intrinsics.checkNotNullParameter(phoneInputActivity, "this$0");
            // The back tap is logged first and then handled the same way as the system back
            // button.
            Analytics.INSTANCE.logEvent("VERIFY_PHONE_BACK", phoneInputActivity);
            phoneInputActivity.onBackPressed();
            return;
         }
         case 22 : {
            GameDetails gameDetails = (GameDetails) this.target;
            int value = GameDetails.VALUE;
            Intrinsics.checkNotNullParameter(gameDetails, "this$0");
            gameDetails.onBackPressed();
            return;
         }
         case 23 : {
            // This branch has no null check; the click is forwarded to the spinner through
            // performClick.
            NoDefaultSpinner spinner = (NoDefaultSpinner) this.target;
            int value = GameDetails.VALUE;
            spinner.performClick();
            return;
         }
         case 24 : {
            GamePickerActivity gamePickerActivity = (GamePickerActivity) this.target;
            int value = GamePickerActivity.VALUE;
            Intrinsics.checkNotNullParameter(gamePickerActivity, "this$0");
            // The picker flag is set before home starts so the next screen sees it. The count
            // bundle is passed to the logged event.
            GamePickerState.enabled = true;
            Bundle countBundle = new Bundle();
            // COUNT records getSelection().length() at the moment the user continues.
            countBundle.putInt("COUNT", GamePickerState.getSelection().length());
            Analytics.INSTANCE.logEvent("GAME_PICKER_CONTINUE", countBundle, gamePickerActivity);
            com.brinetia.brinetia.app.AppState.startHome$default(gamePickerActivity, false, 6);
            // The slide transition is set right after startHome returns, pairing a right slide-in
            // with a left slide-out.
            gamePickerActivity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
            return;
         }
         case 25 : {
            GxpHistoryActivity historyActivity = (GxpHistoryActivity) this.target;
            int value = GxpHistoryActivity.VALUE;
            Intrinsics.checkNotNullParameter(historyActivity, "this$0");
            historyActivity.onBackPressed();
            return;
         }
         case 26 : {
            InstallActivity installActivity = (InstallActivity) this.target;
            int value = InstallActivity.VALUE;
            Intrinsics.checkNotNullParameter(installActivity, "this$0");
            // Closes the install screen with no transition override and no logging.
            installActivity.finish();
            return;
         }
         case 27 : {
            UnitLedgerActivity ledgerActivity = (UnitLedgerActivity) this.target;
            int value = UnitLedgerActivity.VALUE;
            Intrinsics.checkNotNullParameter(ledgerActivity, "this$0");
            ledgerActivity.onBackPressed();
            return;
         }
         case 28 : {
            LoyaltyBenefitsActivity benefitsActivity = (LoyaltyBenefitsActivity) this.target;
            int value = LoyaltyBenefitsActivity.VALUE;
            Intrinsics.checkNotNullParameter(benefitsActivity, "this$0");
            Bundle bundle = new Bundle();
            // Both loyalty values are read and logged before finish(), and the screen then fades
            // out.
            bundle.putInt("total_gems_earned", benefitsActivity.totalGemsEarned);
            bundle.putString("status_level", benefitsActivity.statusLevel);
            Analytics.INSTANCE.logEvent("LOYALTY_BENEFITS_DISMISS", bundle);
            benefitsActivity.finish();
            benefitsActivity.overridePendingTransition(R.anim.nothing, R.anim.fadeout);
            return;
         }
         default : {
            // Catch-all for every other actionId; the target must then be a LoyaltyGamesActivity.
            LoyaltyGamesActivity loyaltyGamesActivity = (LoyaltyGamesActivity) this.target;
            int value = LoyaltyGamesActivity.VALUE;
            Intrinsics.checkNotNullParameter(loyaltyGamesActivity, "this$0");
            loyaltyGamesActivity.onBackPressed();
            return;
         }
      }
   }

   /**
    * Stores the pair without checking it, so a wrong target type surfaces only when onClick casts
    * it.
    */
   public ClickRouter(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }
}

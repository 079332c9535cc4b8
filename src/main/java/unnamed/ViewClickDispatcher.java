/*
 * Routes a click to one of many behaviours, chosen by the kind number given at construction. Kinds
 * 0 to 27 each have a branch, and any other value takes the leaderboard branch. Each branch casts
 * first and second to the types it expects and checks the Kotlin non-null arguments. It then opens
 * a dialog, starts an activity, sends an API request, logs an analytics event or forwards to
 * another listener. The casts run only on click, so a kind paired with objects of the wrong types
 * fails with a ClassCastException at click time, not at construction. Kind 13 sets a button's
 * pressed flag, which kind 0 reads before forwarding, and kind 20 uses the static
 * BadgeView.redeemLock shared by every kind-20 dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.api.model.RequestParams2;
import com.brinetia.brinetia.app.AppState;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.model.models.achievement.GameAchievement;
import com.brinetia.brinetia.model.models.contest.criteria.InstallGameCriteria;
import com.brinetia.brinetia.model.models.contest.criteria.InviteFriendsCriteria;
import com.brinetia.brinetia.model.models.contest.criteria.PlayGameCriteria;
import com.brinetia.brinetia.model.models.game.LevelUp;
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.recycler.viewHolder.game.CategoryViewHolder;
import com.brinetia.brinetia.recycler.viewHolder.game.GameCategoryViewHolder;
import com.brinetia.brinetia.recycler.viewHolder.game.SearchSuggestionViewHolder;
import com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder;
import com.brinetia.brinetia.util.strings.SpannableTextUtils;
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayExplanationActivity;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.activity.reward.OrderCompleteActivity;
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.activity.user.Profile;
import com.brinetia.brinetia.view.dialog.permission.UsageDialog;
import com.brinetia.brinetia.view.views.badge.BadgeView;
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayView;
import com.brinetia.brinetia.view.views.game.GamesView;
import com.brinetia.brinetia.view.views.ledger.UnitLedgerView;
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge;
import com.brinetia.brinetia.model.models.user.LeaderboardItem;
import com.brinetia.brinetia.model.models.reward.Reward;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 27 fall to the default leaderboard
     * branch.
     */
    public final int kind;
    /**
     * Both payloads are untyped here and are cast separately in each branch, so their real types
     * depend entirely on kind.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the listener in first and o in second, the reverse of the other constructor's
     * argument-to-field order.
     */
    public ViewClickDispatcher(final View.OnClickListener onClickListener, final Object o, final int n) {
        kind = n;
        this.first = onClickListener;
        this.second = o;
    }

    @Override
    public final void onClick(final View view) {
        // Each Intrinsics.checkNotNullParameter below throws if its argument is null, so a null
        // payload that a branch checks makes the click throw rather than do nothing.
        switch (kind) {
            default: {
                final LeaderboardBinder leaderboardBinder = (LeaderboardBinder)second;
                final LeaderboardItem leaderboardItem = (LeaderboardItem)first;
                Intrinsics.checkNotNullParameter(leaderboardBinder, "this$0");
                // A null view ends the click before the user check or any navigation.
                if (view == null) {
                    return;
                }
                final UserManager userManager = UserManager.INSTANCE;
                // With no local user, AppState.startHome is called with the binder's context
                // instead of opening a profile.
                if (UserManager.getLocalUser() == null) {
                    AppState.startHome(leaderboardBinder.context, false, 6);
                    return;
                }
                final Context context = leaderboardBinder.context;
                // The profile for the row's uid is opened, with the slide-from-bottom transition,
                // only for an Activity context; any other context makes the click a no-op.
                if (context instanceof Activity) {
                    final int stable = Profile.stable;
                    ((Profile.ProfileLauncher)null).launch(context, leaderboardItem.uid);
                    ((Activity)leaderboardBinder.context).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    return;
                }
                return;
            }
            case 27: {
                final TutorialOverlay tutorialOverlay = (TutorialOverlay)second;
                final ViewGroup viewGroup = (ViewGroup)first;
                Intrinsics.checkNotNullParameter(tutorialOverlay, "this$0");
                Intrinsics.checkNotNullParameter(viewGroup, "$tutorialView");
                final com.afollestad.materialdialogs.i.l dialogListener = tutorialOverlay.dialogListener;
                Object dialog;
                // Only when the overlay has a dialog listener is the tutorial text cleared and the
                // arrow hidden; visibility 4 is View.INVISIBLE, which keeps its layout space. A
                // dialog is then built from the invite-bonus and confirm strings, the overlay's
                // message and that listener.
                if (dialogListener != null) {
                    ((TextView)viewGroup.findViewById(R.id.tutorial_text)).setText((CharSequence)"");
                    viewGroup.findViewById(R.id.tutorial_arrow).setVisibility(4);
                    final Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "v.context");
                    final com.github.javiersantos.materialstyleddialogs.d.b builder = DialogBuilders.create(context2);
                    builder.a_7 = view.getContext().getString(R.string.invite_bonus);
                    builder.b_4 = tutorialOverlay.message;
                    builder.c = view.getContext().getString(R.string.sweet_confirm);
                    builder.a_4 = dialogListener;
                    dialog = builder.a();
                } else {
                    dialog = null;
                }
                // With no listener there is no dialog, and the click falls through to
                // TutorialHelper.defaultListener.
                if (dialog == null) {
                    TutorialHelper.defaultListener.onClick(view);
                    return;
                }
                return;
            }
            case 26: {
                final Context context3 = (Context)second;
                final Reward reward = (Reward)first;
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(reward, "$reward");
                Analytics.INSTANCE.logEvent("REWARD_DETAILS_TERMS_DIALOG", reward.toBundle());
                final String string = context3.getString(R.string.rewards_terms_and_conditions_title);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rms_and_conditions_title)");
                // A null result from parsing the terms HTML becomes an empty string, so the dialog
                // body is never null.
                final Spanned parse = ColorParser.parse(reward.getTermsHtml());
                final CharSequence terms = parse != null ? parse : "";
                final String string2 = context3.getString(R.string.ok_button);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.ok_button)");
                final TermsDialog termsDialog = new TermsDialog(context3, "REWARD_TERMS_AND_CONDITIONS", string, terms, string2);
                // URL clicks in the terms text are set up under the REWARD_TERMS_URL_CLICK tag
                // before the dialog is shown.
                SimpleDialog.setUrlClick$default(termsDialog, false, "REWARD_TERMS_URL_CLICK", 1);
                termsDialog.show();
                return;
            }
            case 25: {
                final Activity activity = (Activity)second;
                final ProfitRewardSignUp profitRewardSignUp = (ProfitRewardSignUp)first;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(profitRewardSignUp, "this$0");
                // Logs the sign-up event against the activity, then starts the affiliate intent
                // built for the profile's affiliate id.
                Analytics.INSTANCE.logEvent("PROFIT_REWARD_SIGN_UP", activity);
                activity.startActivity(GameLaunchIntents.createAffiliateIntent(activity, profitRewardSignUp.profile.getAffiliateId()));
                return;
            }
            case 24: {
                final TipsHolder.Step step = (TipsHolder.Step)second;
                final View view2 = (View)first;
                Intrinsics.checkNotNullParameter(step, "$step");
                Intrinsics.checkNotNullParameter(view2, "$view");
                // The step's tag serves both as the analytics event name and as the dialog tag;
                // the dialog shows the step's title and body with a single got-it button.
                Analytics.INSTANCE.logEvent(step.tag, view2.getContext());
                final Context context4 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                final String gotIt = context4.getString(R.string.got_it_caps);
                Intrinsics.checkNotNullExpressionValue(gotIt, "context.getString(R.string.got_it_caps)");
                new SimpleDialog(context4, step.tag, step.title, step.body, gotIt, null, null, null, null, null, 0, false, null, 8160).show();
                return;
            }
            case 23: {
                // All handling is in UnitLedgerView.handleBundle, which receives the ledger view,
                // the stored Bundle and the clicked view.
                UnitLedgerView.handleBundle((UnitLedgerView)second, (Bundle)first, view);
                return;
            }
            case 22: {
                final CampaignInfo campaignInfo = (CampaignInfo)second;
                final String s = (String)first;
                final GamesViewCompanion companion = GamesView.companion;
                Intrinsics.checkNotNullParameter(s, "$campaignExplanation");
                final Context context5 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "v.context");
                // Shows the campaign info's body and the explanation string with an OK button, an
                // empty second label and a lightning-bolt icon, using the clicked view's context.
                new SimpleDialog(context5, "CAMPAIGN_EXPLANATION", campaignInfo.getBody(), s, ViewStrings.getString(view, R.string.ok_button, "v.context.getString(R.string.ok_button)"), "", null, null, null, null, R.drawable.icon_lightning_bolt, false, null, 6144).show();
                return;
            }
            case 21: {
                final DailyPlayView dailyPlayView = (DailyPlayView)second;
                final DailyPlayBadge dailyPlayBadge = (DailyPlayBadge)first;
                final int stable = DailyPlayView.stable;
                Intrinsics.checkNotNullParameter(dailyPlayView, "this$0");
                Intrinsics.checkNotNullParameter(dailyPlayBadge, "$badge");
                // The explanation activity receives the badge's time per day under the
                // time_per_day_extra key.
                final Intent intent = new Intent(dailyPlayView.getContext(), (Class)DailyPlayExplanationActivity.class).putExtra("time_per_day_extra", dailyPlayBadge.getTimePerDay());
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, DailyPla\u2026t()\n                    )");
                dailyPlayView.getContext().startActivity(intent);
                final Context context6 = dailyPlayView.getContext();
                Activity activity2;
                // The activity always starts; the slide-from-bottom transition is applied only
                // when the view's context is an Activity.
                if (context6 instanceof Activity) {
                    activity2 = (Activity)context6;
                }
                else {
                    activity2 = null;
                }
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                    return;
                }
                return;
            }
            case 20: {
                final BadgeView badgeView = (BadgeView)second;
                final BadgeItem badgeItem = (BadgeItem)first;
                final AtomicReference lockRef = BadgeView.redeemLock;
                Intrinsics.checkNotNullParameter(badgeView, "this$0");
                Intrinsics.checkNotNullParameter(badgeItem, "$badge");
                final AtomicReference lock = BadgeView.redeemLock;
                // Autoboxed 0 and 1 come from the Integer cache, so they are the same instances
                // that compareAndSet and the != test compare by reference.
                final Integer idle = 0;
                final Integer busy = 1;
                // Starts as acquired and drops to 0 only when the lock is found held; nothing in
                // this branch sets the lock back to idle.
                int acquired = 1;
                // Only one redeem request may run at a time
                while (!lock.compareAndSet(idle, busy)) {
                    // Reached only after a failed claim. If the lock still reads idle, another
                    // thread raced it and the loop retries; any other value, such as busy, makes
                    // this click give up.
                    if (lock.get() != idle) {
                        acquired = 0;
                        break;
                    }
                }
                if (acquired != 0) {
                    PressableButton collectReward;
                    // An unassigned collectReward throws UninitializedPropertyAccessException, so
                    // the null assignment after it is never reached.
                    if ((collectReward = badgeView.collectReward) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("collectReward");
                        collectReward = null;
                    }
                    // The button shows loading before badges/redeem is dispatched with the badge's
                    // pbgid and a RedeemCallback holding the view and the badge.
                    collectReward.setLoading();
                    final Context context7 = badgeView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "context");
                    final RedeemDialog redeemDialog = new RedeemDialog(context7);
                    final String pbgid = badgeItem.pbgid;
                    final RedeemCallback redeemCallback = new RedeemCallback(badgeView, badgeItem);
                    final RequestParams2 params = ApiParams.of("pbgid", pbgid);
                    final AsyncHttpClient client = ApiClient.client;
                    ApiClient.dispatch("badges/redeem", redeemDialog.context, params, redeemCallback);
                }
                return;
            }
            case 19: {
                final TextView textView = (TextView)second;
                final BatterySaverDialog batterySaverDialog = (BatterySaverDialog)first;
                final int stable = BatterySaverDialog.stable;
                Intrinsics.checkNotNullParameter(batterySaverDialog, "this$0");
                // Any exception from starting the battery saver settings screen, such as no
                // activity handling that action, is swallowed so the dialog still dismisses.
                try {
                    textView.getContext().startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                }
                catch (Exception ex) {}
                batterySaverDialog.dismiss();
                return;
            }
            case 18: {
                final UsageDialog usageDialog = (UsageDialog)second;
                final Context context8 = (Context)first;
                Intrinsics.checkNotNullParameter(usageDialog, "this$0");
                Intrinsics.checkNotNullParameter(context8, "$context");
                // The usage dialog closes first. The access dialog is shown only if
                // GameAchievement reports it enabled for the context and GamePicker.pickBestGame
                // returns a game, which is stored on the dialog before show.
                usageDialog.dismiss();
                final UsageAccessDialog usageAccessDialog = new UsageAccessDialog(context8);
                final GameAchievement.CompanionObject companion = GameAchievement.Companion;
                final Context context9 = usageAccessDialog.context;
                companion.getClass();
                if (GameAchievement.CompanionObject.isEnabled(context9)) {
                    if ((usageAccessDialog.game = GamePicker.pickBestGame()) != null) {
                        usageAccessDialog.show();
                    }
                }
                return;
            }
            case 17: {
                final View.OnClickListener onClickListener = (View.OnClickListener)first;
                final DismissableDialog dismissableDialog = (DismissableDialog)second;
                Intrinsics.checkNotNullParameter(dismissableDialog, "this$0");
                // The wrapped listener, when given, runs before the dialog is dismissed.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                dismissableDialog.dismiss();
                return;
            }
            case 16: {
                final Context context10 = (Context)second;
                final FeedbackTipsDialog feedbackTipsDialog = (FeedbackTipsDialog)first;
                Intrinsics.checkNotNullParameter(context10, "$context");
                Intrinsics.checkNotNullParameter(feedbackTipsDialog, "this$0");
                // Shows a short thank-you toast (duration 0 is Toast.LENGTH_SHORT) and closes the
                // dialog; this branch sends no feedback.
                Toast.makeText(context10, R.string.thank_you_for_feedback, 0).show();
                feedbackTipsDialog.dismiss();
                return;
            }
            case 15: {
                final Game game = (Game)first;
                final UsageAccessDialog usageAccessDialog2 = (UsageAccessDialog)second;
                Intrinsics.checkNotNullParameter(usageAccessDialog2, "this$0");
                Intrinsics.checkNotNullParameter(game, "$it");
                final Context context11 = usageAccessDialog2.context;
                Intrinsics.checkNotNullParameter(context11, "context");
                final int stable = GameDetails.stable;
                // Opens game details for the stored game with the access dialog's context, through
                // the launcher's default-argument form.
                GameDetails.GameDetailsLauncher.launch$default(context11, game, 0, null, 0, false, false, null, 380);
                return;
            }
            case 14: {
                // Delegates to onContinue with the activity and the stored view.
                UserAgreementUpdateActivity.onContinue((UserAgreementUpdateActivity)second, (View)first);
                return;
            }
            case 13: {
                final ShrinkableBrinetiaButton shrinkableBrinetiaButton = (ShrinkableBrinetiaButton)second;
                final UserAgreementUpdateActivity userAgreementUpdateActivity = (UserAgreementUpdateActivity)first;
                final boolean agreementAccepted = UserAgreementUpdateActivity.agreementAccepted;
                Intrinsics.checkNotNullParameter(userAgreementUpdateActivity, "this$0");
                // Records acceptance in the static flag and marks the button pressed with its
                // animation skipped; a kind-0 dispatcher on that same button then stops forwarding
                // clicks.
                UserAgreementUpdateActivity.agreementAccepted = true;
                shrinkableBrinetiaButton.pressed = true;
                shrinkableBrinetiaButton.skipAnimation = true;
                // Opens MainActivity on page 2 with the given flags, then finishes this activity.
                final Intent flags = IntentFactory.createIntent(userAgreementUpdateActivity, (Class)MainActivity.class).putExtra("page_extra", 2).setFlags(335544320);
                Intrinsics.checkNotNullExpressionValue(flags, "context.createIntent(Mai\u2026.FLAG_ACTIVITY_CLEAR_TOP)");
                userAgreementUpdateActivity.startActivity(flags);
                userAgreementUpdateActivity.finish();
                return;
            }
            case 12: {
                final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)second;
                final PressableButton pressableButton = (PressableButton)first;
                final int stable = OrderCompleteActivity.stable;
                Intrinsics.checkNotNullParameter(orderCompleteActivity, "this$0");
                Intrinsics.checkNotNullParameter(pressableButton, "$this_apply");
                Analytics.INSTANCE.logEvent("NEW_ORDER_COMPLETE_DIALOG_POSITIVE", orderCompleteActivity);
                final OrderViewModel viewModel = orderCompleteActivity.viewModel;
                // With a view model, the positive action runs with the button's context and then
                // back navigation follows. Without one, throwUninitializedPropertyAccessException
                // throws, so the throw null line is not reached.
                if (viewModel != null) {
                    final Context context12 = pressableButton.getContext();
                    Intrinsics.checkNotNullExpressionValue(context12, "context");
                    viewModel.orderActions.positiveClicked(context12);
                    orderCompleteActivity.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 11: {
                final UserViewHolder userViewHolder = (UserViewHolder)second;
                final UserModel userModel = (UserModel)first;
                final int stable = UserViewHolder.stable;
                Intrinsics.checkNotNullParameter(userViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(userModel, "$user");
                // The follow button shows loading on both paths, before either the unfollow
                // confirm dialog or the follow request.
                userViewHolder.followButton.setLoading();
                // An already followed user gets a confirm dialog whose body bolds the username.
                // The confirm and dismiss handlers share one UnfollowState, and all three handlers
                // receive the view holder.
                if (userModel.isFollowing()) {
                    final UnfollowFlow.UnfollowState unfollowState = new UnfollowFlow.UnfollowState();
                    final Context context13 = userViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context13, "itemView.context");
                    final String string3 = ViewStrings.getString(userViewHolder.itemView, R.string.unfollow_title, "itemView.context.getStri\u2026(R.string.unfollow_title)");
                    final Context context14 = userViewHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context14, "itemView.context");
                    final SpannableString boldPlaceholder = SpannableTextUtils.boldPlaceholder(context14, ViewStrings.getString(userViewHolder.itemView, R.string.unfollow_body, "itemView.context.getString(R.string.unfollow_body)"), userModel.getUsername());
                    final String string4 = ViewStrings.getString(userViewHolder.itemView, R.string.unfollow, "itemView.context.getString(R.string.unfollow)");
                    final String string5 = ViewStrings.getString(userViewHolder.itemView, R.string.cancel_button, "itemView.context.getString(R.string.cancel_button)");
                    new SimpleDialog(context13, "UNFOLLOW_USER", string3, boldPlaceholder, string4, string5, new UnfollowListener(2, unfollowState, userViewHolder, userModel), new ClickRouter(userViewHolder, 14), new DismissListener(unfollowState, userViewHolder, 1), null, 0, false, null, 7680).show();
                    return;
                }
                final Context context15 = userViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context15, "itemView.context");
                // A user not yet followed is followed directly: user/addfollower runs with the
                // user's uid as fuid and a FollowCallback holding the holder and the user.
                final FollowRequest followRequest = new FollowRequest(context15);
                final String uid = userModel.uid;
                final FollowCallback followCallback = new FollowCallback(userViewHolder, userModel);
                Intrinsics.checkNotNullParameter(uid, "fuid");
                final RequestParams2 params = ApiParams.of("fuid", uid);
                final AsyncHttpClient client = ApiClient.client;
                ApiClient.execute("user/addfollower", followRequest.context, params, followCallback);
                return;
            }
            case 10: {
                final GameSuggestion gameSuggestion = (GameSuggestion)second;
                final SearchSuggestionViewHolder searchSuggestionViewHolder = (SearchSuggestionViewHolder)first;
                final int stable = SearchSuggestionViewHolder.stable;
                Intrinsics.checkNotNullParameter(gameSuggestion, "$item");
                Intrinsics.checkNotNullParameter(searchSuggestionViewHolder, "this$0");
                // Logs the suggestion's bundle with the item's context, then starts a category
                // search for the suggestion in the holder's view model.
                Analytics.INSTANCE.logEvent("GAME_SUGGESTION_PRESSED", gameSuggestion.toBundle(), searchSuggestionViewHolder.itemView.getContext());
                final GameSearchViewModel viewModel2 = searchSuggestionViewHolder.viewModel;
                final Context context16 = searchSuggestionViewHolder.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context16, "view.context");
                viewModel2.startCategorySearch(context16, gameSuggestion);
                return;
            }
            case 9: {
                final SearchRequest searchRequest = (SearchRequest)second;
                final SearchSuggestionViewHolder searchSuggestionViewHolder2 = (SearchSuggestionViewHolder)first;
                final int stable = SearchSuggestionViewHolder.stable;
                Intrinsics.checkNotNullParameter(searchRequest, "$item");
                Intrinsics.checkNotNullParameter(searchSuggestionViewHolder2, "this$0");
                // Same flow as kind 10, but it logs a category event and runs a plain search with
                // the stored SearchRequest.
                Analytics.INSTANCE.logEvent("CATEGORY_SUGGESTION_PRESSED", searchRequest.toBundle(), searchSuggestionViewHolder2.itemView.getContext());
                final GameSearchViewModel viewModel3 = searchSuggestionViewHolder2.viewModel;
                final Context context17 = searchSuggestionViewHolder2.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context17, "view.context");
                viewModel3.startSearch(context17, searchRequest);
                return;
            }
            case 8: {
                final GameCategoryViewHolder.GameCard gameCard = (GameCategoryViewHolder.GameCard)second;
                final Game game2 = (Game)first;
                Intrinsics.checkNotNullParameter(gameCard, "this$0");
                Intrinsics.checkNotNullParameter(game2, "$game");
                // Reflects the game's current selection without changing it. The mark is VISIBLE
                // (0) or GONE (8), any running card animation is cancelled, dimming is turned off,
                // and the card is scaled to 0.97 when selected or 1.0 otherwise.
                gameCard.selectedMark.setVisibility(game2.isSelected() ? 0 : 8);
                gameCard.card.animator.cancel();
                gameCard.card.setDimOff(false);
                gameCard.card.setScale(game2.isSelected() ? 0.97f : 1.0f);
                return;
            }
            case 7: {
                final CategoryItem categoryItem = (CategoryItem)second;
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)first;
                final int stable = CategoryViewHolder.stable;
                Intrinsics.checkNotNullParameter(categoryItem, "$item");
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                Analytics.INSTANCE.logEvent("MAIN_SEARCH_CATEGORY_PRESSED", categoryItem.toBundle(), categoryViewHolder.itemView.getContext());
                final GameSearchViewModel viewModel4 = categoryViewHolder.viewModel;
                final Context context18 = categoryViewHolder.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context18, "view.context");
                // After logging the category bundle, builds a new SearchRequest from the
                // category's key and label, with false as the third argument.
                viewModel4.startSearch(context18, new SearchRequest(categoryItem.getKey(), categoryItem.getLabel(), false));
                return;
            }
            case 6: {
                // Kinds 3 to 6 hand off to static helpers, passing second then first. Kind 6 calls
                // LevelUp.apply, and kinds 3 to 5 call the criteria classes' onItemClicked with a
                // Context.
                LevelUp.apply((LevelUp)second, (LevelUpCallback)first);
                return;
            }
            case 5: {
                PlayGameCriteria.onItemClicked((Context)second, (PlayGameCriteria)first);
                return;
            }
            case 4: {
                InstallGameCriteria.onItemClicked((Context)second, (InstallGameCriteria)first);
                return;
            }
            case 3: {
                InviteFriendsCriteria.onItemClicked((Context)second, (CriteriaScope)first);
                return;
            }
            case 2: {
                final Function0 onButtonUp = (Function0)second;
                final Lazy orderButton = (Lazy)first;
                Intrinsics.checkNotNullParameter(onButtonUp, "$onButtonUp");
                Intrinsics.checkNotNullParameter(orderButton, "$orderButton$delegate");
                // Runs the button-up callback first, then reads the lazy order button, which
                // Kotlin's Lazy creates on first access, and triggers its press.
                onButtonUp.invoke();
                final Object value = orderButton.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "showOrderConfirmDialogProfit$lambda$3(...)");
                ((PressableButton)value).performPress();
                return;
            }
            case 1: {
                final View.OnClickListener onClickListener = (View.OnClickListener)first;
                final Function0 function0 = (Function0)second;
                // Either part may be null and is then skipped; when both are given, the listener
                // runs before the function.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 0: {
                final ShrinkableBrinetiaButton shrinkableBrinetiaButton2 = (ShrinkableBrinetiaButton)second;
                final View.OnClickListener onClickListener2 = (View.OnClickListener)first;
                final int stable = ShrinkableBrinetiaButton.stable;
                Intrinsics.checkNotNullParameter(shrinkableBrinetiaButton2, "this$0");
                // Forwarding is suppressed once the button's pressed flag is set, as kind 13 does,
                // and also when no listener was given.
                if (!shrinkableBrinetiaButton2.pressed && onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
            }
        }
    }

    /**
     * Here the first argument goes to second and the second to first, so using the other
     * constructor swaps the payloads that each branch casts.
     */
    public ViewClickDispatcher(final Object o, final Object o1, final int n) {
        kind = n;
        this.second = o;
        this.first = o1;
    }
}

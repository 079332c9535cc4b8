/*
 * Serves as one click listener for many screens. The kind value picks a branch of onClick, and
 * first, second and third carry that branch's captured objects, cast back to the types it expects.
 * Branches dismiss dialogs, open activities or start a service, post a remove-follower request,
 * toggle reason rows and text, and control game preview playback; several only forward to static
 * handlers. A kind with no matching case, 12 or any other, runs the game-preview branch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;
import com.loopj.android.http.AsyncHttpClient;
import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.api.model.RequestParams2;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog;
import com.brinetia.brinetia.model.models.contest.ContestCriteria;
import com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder;
import com.brinetia.brinetia.scheduler.service.game.InstallRedirectService;
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity;
import com.brinetia.brinetia.view.activity.fraud.PhoneVerificationActivity;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.activity.reward.RewardDetails;
import com.brinetia.brinetia.view.fragment.contest.ContestDetailsFragment;
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput;
import com.brinetia.brinetia.viewModel.interfaces.game.GameLauncher;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.models.user.User;
import com.brinetia.brinetia.api.apis.user.UserApi;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch; any value outside 0 to 11 falls through to default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass objects whose runtime types match the casts of the chosen kind, or
     * onClick throws ClassCastException.
     */
    public ClickActionListener2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1 and stores onOpened in second and the holder in third, the slots case 1 reads
     * them from.
     */
    public ClickActionListener2(View gameView, GameViewHolder gameViewHolder, Invokable onOpened) {
        this.kind = 1;
        this.first = gameView;
        this.third = gameViewHolder;
        this.second = onOpened;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = kind;
        // 8 is View.GONE, used to hide the free-text field in case 6; the 0 passed to
        // setVisibility elsewhere is View.VISIBLE.
        int gone = 8;
        switch (currentKind) {
            // Dialog button: runs the optional extra listener, then the optional callback, and
            // dismisses the dialog last, so both run before dismissal. A null dialog makes
            // checkNotNullParameter throw before anything runs.
            case 0:
                {
                    View.OnClickListener listener = (View.OnClickListener) this.first;
                    Invokable callback = (Invokable) this.second;
                    BaseDialog dialog = (SimpleDialog) this.third;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            // Opens GameDetails with the holder's game as an extra, using the clicked game view's
            // context, then runs onOpened if one was given.
            case 1:
                {
                    View gameView = (View) this.first;
                    GameViewHolder holder = (GameViewHolder) this.third;
                    Invokable onOpened = (Invokable) this.second;
                    int viewType = GameViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(gameView, "$view");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Context context = gameView.getContext();
                    Context intentContext = gameView.getContext();
                    context.startActivity(new Intent(intentContext, GameDetails.class)
                            .putExtra("com.brinetia.brinetia.GAME_DETAILS", holder.game));
                    if (onOpened != null) {
                        onOpened.invoke();
                    }
                    return;
                }
            // Sets the captured flag before posting the remove-follower request with the user's
            // uid as fuid. RemoveFollowerHandler receives the holder and user to deal with the
            // response. The flag, holder, user and uid must all be non-null, or the Kotlin checks
            // throw.
            case 2:
                {
                    Refs.Flag clickedPos = (Refs.Flag) this.first;
                    UserViewHolder holder = (UserViewHolder) this.second;
                    User user = (User) this.third;
                    int viewType = UserViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(clickedPos, "$clickedPos");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(user, "$user");
                    clickedPos.value = true;
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    UserApi userApi = new UserApi(context);
                    String uid = user.uid;
                    RemoveFollowerHandler handler = new RemoveFollowerHandler(holder, user);
                    Intrinsics.checkNotNullParameter(uid, "fuid");
                    RequestParams2 params = RequestParamsFactory.of("fuid", uid);
                    AsyncHttpClient httpClient = ApiClient.httpClient;
                    ApiClient.post("user/removefollower", userApi.context, params, handler);
                    return;
                }
            // Kinds 3, 4 and 11 only forward their three objects to static handlers on the owning
            // screen or view model; kind 11 also passes the clicked view.
            case 3:
                PhoneInputActivity.onSendCodeClick((PhoneInputActivity) this.first, (PressableButton) this.second,
                        (CountryCodePicker) this.third);
                return;
            case 4:
                PhoneVerificationActivity.onVerifyClick((PhoneVerificationActivity) this.first,
                        (PressableButton) this.second, (VerificationCodeInput) this.third);
                return;
            // Expands or collapses the reward body through the activity's renderer. If
            // viewRenderer was never set, the Kotlin helper throws and no toggle happens.
            case 5:
                {
                    RewardDetails activity = (RewardDetails) this.first;
                    TextView body = (TextView) this.second;
                    TextView showMoreButton = (TextView) this.third;
                    boolean open = RewardDetails.isOpen;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(body, "$body");
                    Intrinsics.checkNotNullParameter(showMoreButton, "$showMoreButton");
                    RewardViewRenderer viewRenderer = activity.viewRenderer;
                    if (viewRenderer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewRenderer");
                        throw null;
                    }
                    viewRenderer.toggleBody(activity, body, showMoreButton);
                    return;
                }
            // Toggles the fixed "other" reason using the text and tick views of its row. Whether
            // selectedReasons then contains "other" decides both states of the free-text input:
            // enabled and VISIBLE, or disabled and GONE.
            case 6:
                {
                    ReasonPicker picker = (ReasonPicker) this.first;
                    View otherRow = (ConstraintLayout) this.second;
                    View otherInput = (BrinetiaEditText) this.third;
                    Intrinsics.checkNotNullParameter(picker, "this$0");
                    View textView = otherRow.findViewById(R.id.reason_text);
                    Intrinsics.checkNotNullExpressionValue(textView, "otherRow.findViewById(R.id.reason_text)");
                    TextView reasonText = (TextView) textView;
                    View tickView = otherRow.findViewById(R.id.reason_tick);
                    Intrinsics.checkNotNullExpressionValue(tickView, "otherRow.findViewById(R.id.reason_tick)");
                    picker.toggleReason("other", reasonText, (ImageView) tickView);
                    boolean contains = picker.selectedReasons.contains("other");
                    otherInput.setEnabled(contains);
                    otherInput.setVisibility(contains ? 0 : gone);
                    return;
                }
            // Toggles the captured reason string, handing over the text and tick views found
            // inside that same row.
            case 7:
                {
                    ReasonPicker picker = (ReasonPicker) this.first;
                    String reason = (String) this.second;
                    View row = (ConstraintLayout) this.third;
                    Intrinsics.checkNotNullParameter(picker, "this$0");
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    View textView = row.findViewById(R.id.reason_text);
                    Intrinsics.checkNotNullExpressionValue(textView, "row.findViewById(R.id.reason_text)");
                    TextView reasonText = (TextView) textView;
                    View tickView = row.findViewById(R.id.reason_tick);
                    Intrinsics.checkNotNullExpressionValue(tickView, "row.findViewById(R.id.reason_tick)");
                    picker.toggleReason(reason, reasonText, (ImageView) tickView);
                    return;
                }
            // Shows the container if one was captured and hides the message. It also strips the
            // show link of its listener and text, so the link no longer reacts.
            case 8:
                {
                    View container = (ViewGroup) this.first;
                    View message = (TextView) this.second;
                    TextView show = (TextView) this.third;
                    Intrinsics.checkNotNullParameter(message, "$message");
                    if (container != null) {
                        container.setVisibility(0);
                    }
                    message.setVisibility(8);
                    Intrinsics.checkNotNullExpressionValue(show, "show");
                    show.setOnClickListener(null);
                    show.setText("");
                    return;
                }
            // Logs the criteria event with a bundle built from the criteria and the contest held
            // by the fragment's view model. It then shows the criteria dialog bound to the
            // fragment's lifecycle scope. The log uses the captured view's context; the dialog
            // uses the clicked view's.
            case 9:
                {
                    ContestCriteria criteria = (ContestCriteria) this.first;
                    ContestDetailsFragment fragment = (ContestDetailsFragment) this.second;
                    View contestView = (View) this.third;
                    int status = ContestDetailsFragment.STATUS_NONE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(contestView, "$view");
                    Analytics.INSTANCE.logEvent("CONTESTS_DETAILS_CRITERIA", criteria.toBundle((Contest) fragment.getViewModel().contest.e()), contestView.getContext());
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    criteria.createDialog(context, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment)).show();
                    return;
                }
            // Starts InstallRedirectService with the game before trying to launch it, so the
            // service is started even when no activity handles the launch intent.
            case 10:
                {
                    GameLauncher launcher = (GameLauncher) this.first;
                    Context context = (Context) this.second;
                    Game game = (Game) this.third;
                    Intrinsics.checkNotNullParameter(launcher, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(game, "$game");
                    Intent intent = new Intent(context, InstallRedirectService.class);
                    intent.putExtra("game", game);
                    context.startService(intent);
                    try {
                        context.startActivity(game.launchIntent());
                    } catch (ActivityNotFoundException e) {
                        // No activity can handle the launch intent; ignored.
                    }
                    return;
                }
            case 11:
                PhoneVerificationViewModel.onDialogConfirm((PhoneVerificationViewModel) this.first,
                        (Context) this.second, (SimpleDialog) this.third, view);
                return;
            // Game preview toggle. On a restricted device it only flags the controller as
            // restricted and refreshes, leaving playback alone. Otherwise, if
            // controller.playing.e() equals Boolean.TRUE, it pauses, refreshes and logs a pause.
            // Any other result, including null since areEqual accepts null, takes the play branch.
            // That branch logs install-play or offer-play depending on game.isInstallOffer().
            default:
                {
                    Game game = (Game) this.first;
                    Context context = (Context) this.second;
                    GamePreviewController controller = (GamePreviewController) this.third;
                    Intrinsics.checkNotNullParameter(game, "$game");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    Bundle bundle = game.analyticsBundle();
                    if (DeviceState.isRestricted(context)) {
                        controller.restricted = true;
                        controller.refresh();
                    } else {
                        Object playing = controller.playing.e();
                        Boolean trueValue = Boolean.TRUE;
                        if (Intrinsics.areEqual(playing, trueValue)) {
                            controller.setPaused(true);
                            controller.restricted = false;
                            controller.refresh();
                            controller.playing.m(Boolean.FALSE);
                            Analytics.INSTANCE.logEvent("GAME_DETAILS_PAUSE", bundle, context);
                        } else {
                            controller.restricted = false;
                            controller.refresh();
                            controller.setPaused(false);
                            controller.playing.m(trueValue);
                            if (game.isInstallOffer()) {
                                Analytics.INSTANCE.logEvent("GAME_DETAILS_INSTALL_PLAY", bundle, context);
                            } else {
                                Analytics.INSTANCE.logEvent("GAME_DETAILS_OFFER_PLAY", bundle, context);
                            }
                        }
                    }
                    return;
                }
        }
    }
}

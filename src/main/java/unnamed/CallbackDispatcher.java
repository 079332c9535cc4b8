/*
 * Adapts a Consumer2 call to one of sixteen behaviours, chosen by an integer variant fixed at
 * construction. Variants 0 to 14 cast the stored target to ValueCallback and pass the received
 * value to it unchanged. Any other variant treats the target as a LaunchActivity and the value as
 * a Boolean. When that Boolean is true, it logs a first_app_open analytics event and then runs the
 * LaunchViewModel first-open handling for the activity.
 */
package unnamed;

import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.recycler.adapter.gameList.NetflixGameListAdapter;
import com.brinetia.brinetia.view.activity.bonus.InviteActivity;
import com.brinetia.brinetia.view.activity.contest.ContestActivity;
import com.brinetia.brinetia.view.activity.liveops.LiveIconDialogActivity;
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity;
import com.brinetia.brinetia.view.fragment.contest.ContestDetailsFragment;
import com.brinetia.brinetia.view.fragment.contest.ParticipantsFragment;
import com.brinetia.brinetia.view.sheet.bonus.InviteSheet;
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView;
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements Consumer2 {
    /**
     * Holds a ValueCallback for variants 0 to 14 and a LaunchActivity for every other variant; a
     * target of the wrong type throws ClassCastException only when accept runs.
     */
    public final Object target;
    /**
     * Any value outside 0 to 14, negatives included, falls through to the default LaunchActivity
     * branch.
     */
    public final int variant;

    /**
     * Exactly one branch runs per call, and each branch returns right after its single action.
     */
    @Override
    public final void accept(Object value) {
        // Every variant but the last forwards the value to a wrapped callback.
        switch (this.variant) {
            case 0:
                {
                    // The cast happens before the null check, so a null target passes the cast and
                    // then fails the Kotlin parameter check on the next lines.
                    ValueCallback callback = (ValueCallback) this.target;
                    UserManager userManager = UserManager.INSTANCE;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    // The value is forwarded as is, with no cast or null check, so the callback
                    // sees exactly what the caller passed.
                    callback.invoke(value);
                    return;
                }
            case 1:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 2:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 3:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    GameListCompanion companion = NetflixGameListAdapter.Companion;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 4:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    GameListCompanion companion = NetflixGameListAdapter.Companion;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 5:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    GameListCompanion companion = NetflixGameListAdapter.Companion;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 6:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = InviteActivity.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 7:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = ContestActivity.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 8:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = LiveIconDialogActivity.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 9:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = ContestDetailsFragment.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 10:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = ParticipantsFragment.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 11:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = InviteSheet.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 12:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = InviteSheet.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 13:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    int stable = BonusUnitsView.$stable;
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            case 14:
                {
                    ValueCallback callback = (ValueCallback) this.target;
                    // Variants 1, 2 and 14 do only the cast, the null check and the forward, with
                    // no extra static read.
                    Intrinsics.checkNotNullParameter(callback, "$tmp0");
                    callback.invoke(value);
                    return;
                }
            default:
                {
                    // This branch alone interprets the value instead of forwarding it.
                    LaunchActivity activity = (LaunchActivity) this.target;
                    // The value must be a non-null Boolean: unboxing null throws
                    // NullPointerException, and any other type throws ClassCastException.
                    boolean isFirstOpen = (Boolean) value;
                    int stable = LaunchActivity.$stable;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // On false nothing happens, so neither the event nor the first-open handling
                    // runs.
                    if (isFirstOpen) {
                        AnalyticsManager.logEvent(AnalyticsManager.INSTANCE, "first_app_open", null, null, 30);
                        ((LaunchViewModel) activity.viewModel.getValue()).getClass();
                        // The activity's viewModel value is fetched and null-checked through
                        // getClass first, and only then is the static first-open handler called
                        // with the activity.
                        LaunchViewModel.onFirstAppOpen(activity);
                    }
                    return;
                }
        }
    }

    /**
     * Stores both arguments as given, and no type or range check runs until accept is called.
     */
    public CallbackDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}

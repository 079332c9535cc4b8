/*
 * Runs one of several small actions on a single stored target, chosen by an integer selector. The
 * target is cast to whatever type the chosen branch expects. Selector 0 dismisses an appeal
 * dialog, 1 raises a profile's follower count and redraws its label, 2 refreshes a top bar, 3
 * plays a bottom sheet's video, and 4 starts a set of animators. Selector 5 and every other value
 * pass the target to embrace utility methods. A target whose type does not match its selector
 * fails with ClassCastException only when run() executes, not at construction.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brinetia.common.model.models.user.BaseUser;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.AppealAcceptedContent;
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet;
import com.brinetia.brinetia.view.views.user.ProfileView;
import com.brinetia.brinetia.view.views.user.RedesignedTopBar;
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel;
import com.brinetia.timetracking.scheduler.service.NotificationService;

import io.embrace.android.embracesdk.utils.ThreadUtils;
import io.embrace.android.embracesdk.utils.exceptions.Unchecked;
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedRunnable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable2 implements Runnable {
    /**
     * Picks the branch in run(); any value other than 0 to 5 falls to the default branch, which
     * needs a CheckedRunnable target.
     */
    public final int kind;
    public final Object target;
    @Override
    public final void run() {
        int i = this.kind;
        // Held as Object and cast separately in each case, so one class can serve targets of
        // unrelated types.
        Object obj = this.target;
        switch (i) {
            case 0:
                AppealAcceptedContent content = (AppealAcceptedContent) obj;
                Intrinsics.checkNotNullParameter(content, "this$0");
                DialogFragment dialog = content.dialog;
                // The dialog reference can be null, for example before it is shown, so dismiss is
                // skipped instead of throwing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                ProfileView profileView = (ProfileView) obj;
                int defaultMode = ProfileView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(profileView, "this$0");
                BaseUser user = profileView.user;
                // Starts at 0 so the label reads "0" when there is no user or the count is
                // negative.
                int followers = 0;
                if (user != null) {
                    // The count is raised on the user object itself and then read back below, so
                    // the label shows the new value.
                    user.setFollowerCount(user.getFollowerCount() + 1);
                }
                View view = profileView.findViewById(R.id.followers_value);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.followers_value)");
                TextView followersText = (TextView) view;
                BaseUser currentUser = profileView.user;
                if (currentUser != null) {
                    int count = currentUser.getFollowerCount();
                    // Negative counts are clamped for display; a count of -3 shows "0", and a
                    // count of 4 shows "4".
                    if (count >= 0) {
                        followers = count;
                    }
                }
                followersText.setText(String.valueOf(followers));
                return;
            case 2:
                MainViewModel viewModel = (MainViewModel) obj;
                Parcelable savedState = MainViewModel.SAVED_STATE;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                RedesignedTopBar topBar = viewModel.topBar;
                if (topBar != null) {
                    topBar.refresh();
                }
                return;
            case 3:
                GameDetailsBottomSheet bottomSheet = (GameDetailsBottomSheet) obj;
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                bottomSheet.playVideo();
                return;
            case 4:
                NotificationService service = (NotificationService) obj;
                List items = NotificationService.ITEMS;
                Intrinsics.checkNotNullParameter(service, "this$0");
                AnimatorSet set = new AnimatorSet();
                // With two or more items, all three animators start together; with one or none,
                // only the first animator plays.
                if (service.itemCount > 1) {
                    set.play(service.firstAnimator).with(service.secondAnimator).with(service.thirdAnimator);
                } else {
                    set.play(service.firstAnimator);
                }
                set.start();
                return;
            case 5:
                ThreadUtils.a((Runnable) obj);
                return;
            default:
                // Reached for selector 6 and above and for negative selectors alike.
                Unchecked.i((CheckedRunnable) obj);
                return;
        }
    }
    /**
     * Arguments come as target first, then selector, the reverse of the field order.
     */
    public ActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

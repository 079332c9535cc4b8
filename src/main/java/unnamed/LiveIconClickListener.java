/*
 * Click listener bound to a server-driven games view that opens one of two dialog activities. Kind
 * 0 starts LiveIconDialogActivity, and every other kind starts EasterEggDialogActivity. Both build
 * the intent from the stored games view's context, not from the clicked view. Both add the same
 * pair of flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brinetia.brinetia.view.activity.liveops.EasterEggDialogActivity;
import com.brinetia.brinetia.view.activity.liveops.LiveIconDialogActivity;
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView;
import kotlin.jvm.internal.Intrinsics;

public final class LiveIconClickListener implements android.view.View.OnClickListener {
    public final ServerDrivenGamesView view;
    /**
     * Only 0 is singled out; negative values and values above 0 all open the easter egg dialog.
     */
    public final int kind;
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ServerDrivenGamesView gamesView = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(gamesView, "this$0");
                // NEW_TASK is needed because the view's context may not be an Activity, and
                // starting an activity from a non-Activity context without it throws. NO_ANIMATION
                // suppresses the opening transition.
                Intent intent = new Intent(gamesView.getContext(), LiveIconDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, LiveIcon…AG_ACTIVITY_NO_ANIMATION)");
                // Launches from the games view's own context, so the clicked view passed to
                // onClick is not used.
                gamesView.getContext().startActivity(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(gamesView, "this$0");
                // Same flags as the other branch, so both dialogs open the same way and differ
                // only in the target activity.
                Intent intent2 = new Intent(gamesView.getContext(), EasterEggDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Intrinsics.checkNotNullExpressionValue(intent2, "Intent(context, EasterEg…AG_ACTIVITY_NO_ANIMATION)");
                gamesView.getContext().startActivity(intent2);
                return;
        }
    }
    /**
     * Takes the games view first, then the selector.
     */
    public LiveIconClickListener(ServerDrivenGamesView view, int i) {
        this.kind = i;
        this.view = view;
    }

}

/*
 * Reacts to a dialog being dismissed, with the action picked by an integer type fixed at
 * construction and the target object cast to match. Type 0 treats the target as a DialogHost, logs
 * a dismiss analytics event under its tag and removes its context from DialogTracker. Type 1
 * passes the target Context to DismissNotifier.instance. Any other type treats it as a
 * CombinedPermissionsDialog, clears the permission-dialog flag for a GameDetails context and
 * cancels its toggle animator. A target of the wrong class fails the cast at dismiss time.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object target;

    public DismissHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                DialogHost dialogHost = (DialogHost) obj;
                Intrinsics.checkNotNullParameter(dialogHost, "this$0");
                Analytics.INSTANCE.logEvent(dialogHost.tag, "_DIALOG_DISMISS", dialogHost.context);
                LinkedHashMap shownDialogs = DialogTracker.shownDialogs;
                // The host's context is the key removed, so the tracker no longer counts this
                // dialog as shown.
                DialogTracker.Companion.remove(dialogHost.context);
                return;
            case 1:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                DismissNotifier.instance.handle(context);
                return;
            default:
                CombinedPermissionsDialog combinedPermissionsDialog = (CombinedPermissionsDialog) obj;
                Intrinsics.checkNotNullParameter(combinedPermissionsDialog, "this$0");
                Context context2 = combinedPermissionsDialog.context;
                // Only a GameDetails context reaches the view model; any other context skips the
                // flag reset but still stops the animation.
                GameDetails gameDetails = context2 instanceof GameDetails ? (GameDetails) context2 : null;
                if (gameDetails != null) {
                    gameDetails.getGameListViewModel().setPermissionDialogShown(false);
                }
                combinedPermissionsDialog.toggleAnimatorSet.cancel();
                return;
        }
    }
}

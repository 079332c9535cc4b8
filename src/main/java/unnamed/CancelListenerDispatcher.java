/*
 * Dispatches a dialog cancel to one of five actions picked by the int passed at construction,
 * casting the stored target to the type that action needs. Case 0 cancels a WebDialog, and 1 logs
 * a cancel event for a DialogHost and releases through ListenerRegistry. Case 2 runs an
 * EditDialog's dismiss listener, 3 hands a Context to ContextHelper, and any other value handles a
 * CombinedPermissionsDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.internal.WebDialog;
import com.brinetia.brinetia.component.dialog.simpleDialog.EditDialog;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class CancelListenerDispatcher implements DialogInterface.OnCancelListener {
    public final Object target;
    /**
     * Must match the target's type for the chosen case, or the cast in onCancel throws
     * ClassCastException.
     */
    public final int actionId;

    public CancelListenerDispatcher(Object target, int caseValue) {
        this.actionId = caseValue;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                WebDialog dialog = (WebDialog) this.target;
                WebDialog.Companion companion = WebDialog.a;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.cancel();
                return;
            case 1:
                DialogHost dialogHost = (DialogHost) this.target;
                Intrinsics.checkNotNullParameter(dialogHost, "this$0");
                // Logs before release is called, and both use the host's context.
                Analytics.INSTANCE.logEvent(dialogHost.tag, "_DIALOG_CANCEL", dialogHost.context);

                LinkedHashMap linkedHashMap = ListenerRegistry.listeners;
                ListenerRegistry.Companion.release(dialogHost.context);
                return;
            case 2:
                EditDialog dialog2 = (EditDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                // A null dismissListener leaves this cancel with no effect.
                Function0 function0 = dialog2.dismissListener;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 3:
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                ContextHelper.INSTANCE.handle(context);

                return;
            default:
                CombinedPermissionsDialog dialog3 = (CombinedPermissionsDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog3, "this$0");
                Context hostContext = dialog3.context;
                // Only a GameDetails host gets its game list view model set inactive; the animator
                // set is cancelled for any host context.
                GameDetails gameDetails = hostContext instanceof GameDetails ? (GameDetails) hostContext : null;

                if(gameDetails != null){
                    gameDetails.getGameListViewModel().setActive(false);
                }

                dialog3.toggleAnimatorSet.cancel();

        }
    }
}

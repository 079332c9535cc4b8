/*
 * Click listener for a combined permissions dialog with three behaviours chosen by kind. Kind 0
 * checks the draw-over-apps permission and either reports it granted or opens its settings,
 * passing the dialog's game along. Kind 1 closes the dialog. Any other value starts the terms
 * screen from the dialog's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final CombinedPermissionsDialog dialog;
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object dialog = this.dialog;

        switch (i) {
            case 0:
                CombinedPermissionsDialog this$0 = (CombinedPermissionsDialog) dialog;

                int i2 = OverlayPermission.DEFAULT_VALUE;
                // This branch uses the clicked view's context, while the default branch uses the
                // dialog's stored context.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Settings.canDrawOverlays exists only from API level 23, so this path needs a
                // device at that level or higher.
                if (Settings.canDrawOverlays(context)) {
                    Context context1 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "view.context");
                    OverlayUtils.showOverlayGranted(context1, this$0.game);
                } else {
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                    OverlayUtils.openOverlaySettings(context2, this$0.game);
                }
                return;
            case 1:
                // this$0 is declared in case 0 and reassigned here, because a switch body shares
                // one scope. Wrapping case 0 in braces would break this case and the default one.
                this$0 = (CombinedPermissionsDialog) dialog;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                this$0 = (CombinedPermissionsDialog) dialog;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context3 = this$0.context;
                // Used for every kind other than 0 and 1, including negative values.
                Intent intent = GameLaunchIntents.createTermsIntent(context3);
                context3.startActivity(intent);
                return;
        }
    }
    /**
     * Takes the dialog first, then the selector.
     */
    public PermissionClickListener(CombinedPermissionsDialog combinedPermissionsDialog, int i) {
        this.kind = i;
        this.dialog = combinedPermissionsDialog;
    }

}

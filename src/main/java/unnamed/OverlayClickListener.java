/*
 * Click handler for the overlay permission screen, chosen by the mode given at construction. Mode
 * 0 logs PERMISSION_TERMS_CLICK and starts the terms intent from the activity. Any other mode asks
 * OverlayActivity.OverlayPermission to request the permission, with the clicked view's context and
 * a null second argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class OverlayClickListener implements View.OnClickListener {

    public final OverlayActivity activity;

    public OverlayClickListener(final OverlayActivity activity, final int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    public final int mode;

    @Override
    public void onClick(final View view) {

        switch(this.mode) {
            case 0:
                Context ctx = this.activity;
                Analytics.INSTANCE.logEvent("PERMISSION_TERMS_CLICK");
                ctx.startActivity(GameLaunchIntents.INSTANCE.createTermsIntent(ctx));
                break;
            default:
                // The view's context is used here, while mode 0 uses the activity itself.
                final Context context = view.getContext();
                OverlayActivity.OverlayPermission.request(context, null);
                break;
        }
        return;

    }

}

/*
 * Lets one class act as both a swipe-to-refresh listener and a dialog button callback. A refresh
 * first logs the SWIPE_REFRESH_GAMES analytics event and then asks the GamesView to reload. A
 * button click goes back on the owning Activity, or does nothing when the context is not an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetia.brinetia.view.views.game.GameDetailsButton;
import com.brinetia.brinetia.view.views.game.GamesView;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

/**
 * One object serves two callbacks. owner must be a GamesView for onRefresh and a Context for
 * onClick, and each method casts it.
 */
public final class GamesViewCallbacks implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;

    public GamesViewCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        // Throws ClassCastException here if this object was built with an owner that is not a
        // GamesView.
        GamesView gamesView = (GamesView) this.owner;
        Intrinsics.checkNotNullParameter(gamesView, "this$0");
        Analytics.INSTANCE.logEvent("SWIPE_REFRESH_GAMES");
        gamesView.refreshGames();
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        Context context = (Context) this.owner;
        Intrinsics.checkNotNullParameter(context, "$it");
        Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
        // Any exception from onBackPressed is caught and dropped, so the click handler returns
        // normally either way.
        try {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}

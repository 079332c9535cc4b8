/*
 * Click handler for the settings toggles; the kind value fixed at construction chooses the
 * behavior. Kind 0 switches the theme, 1 the time service, 2 the anonymous setting, and any other
 * value the loyalty frames setting. Every branch first flips the ToggleView, then reads its new
 * state, logs an analytics event and applies the setting. The setting is applied through app
 * state, preferences, a service or the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.brinetia.brinetia.app.AppState;
import com.brinetia.brinetia.util.storage.PrefUtils;
import com.brinetia.brinetia.component.controller.toggle.ToggleView;
import com.brinetia.brinetia.view.activity.user.SettingsActivity;
import com.brinetia.timetracking.scheduler.service.TimeService;
import com.brinetia.timetracking.util.TimeTrackingUtil;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class SettingsToggleListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; every value other than 0, 1 and 2 takes the loyalty branch.
     */
    public final int kind;
    public final ToggleView toggleView;
    public final SettingsActivity activity;

    /**
     * Fixes kind at 1, so a listener built with this constructor only drives the time service
     * toggle.
     */
    public SettingsToggleListener(SettingsActivity activity, ToggleView toggleView) {
        this.kind = 1;
        this.activity = activity;
        this.toggleView = toggleView;
    }

    public SettingsToggleListener(int kind, ToggleView toggleView, SettingsActivity activity) {
        this.kind = kind;
        this.toggleView = toggleView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int initialState;
        switch (this.kind) {
            case 0:
                final SettingsActivity settingsActivity = activity;
                ToggleView toggleView = this.toggleView;
                // A null activity throws here, before the toggle changes state.
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The state is captured before toggling so the deferred task receives the
                // pre-click value.
                initialState = toggleView.getState();
                toggleView.toggle();
                // State 1 after the flip stores mode 0 and logs the dark-theme event; any other
                // state stores mode 1.
                if (toggleView.getState() == 1) {
                    Analytics.INSTANCE.logEvent("SETTINGS_TOGGLE_DARK_THEME");
                    // The mode is marked as cached (an override of the system's), then the new value is saved both in memory
                    // and as a string preference.
                    AppState.INSTANCE.setUiModeCached(true);
                    AppState.INSTANCE.setCachedUiMode(0);
                    // The preference holds the mode as text, "0" or "1", matching the in-memory
                    // value set just above.
                    PrefUtils.saveString("current_app_theme", String.valueOf(0));
                } else {
                    Analytics.INSTANCE.logEvent("SETTINGS_TOGGLE_LIGHT_THEME");
                    AppState.INSTANCE.setUiModeCached(true);
                    AppState.INSTANCE.setCachedUiMode(1);
                    PrefUtils.saveString("current_app_theme", String.valueOf(1));
                }
                Handler handler = settingsActivity.getHandler();
                // Removes every pending callback and message on the activity's handler. Repeated
                // clicks within 300 ms therefore replace the earlier deferred task instead of
                // stacking.
                handler.removeCallbacksAndMessages(null);
                // The task runs 300 ms later with the pre-click state, the toggle and the
                // activity.
                settingsActivity.getHandler().postDelayed(new DeferredTaskRunnable(initialState, toggleView, settingsActivity), 300L);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                this.toggleView.toggle();
                // State 1 removes the key and starts tracking with the activity as context. Any
                // other state saves the key as 1 and stops the service.
                if (this.toggleView.getState() == 1) {
                    Analytics.INSTANCE.logEvent("TIME_SERVICE_TOGGLE_ON");
                    // Removing the key, rather than writing a value, leaves the preference absent
                    // while the toggle is on.
                    PrefUtils.removeFromPrefs("TIME_SERVICE_KEY");
                    TimeTrackingUtil.INSTANCE.startTracking(activity, null, false);
                    return;
                }
                Analytics.INSTANCE.logEvent("TIME_SERVICE_TOGGLE_OFF");
                PrefUtils.saveInt("TIME_SERVICE_KEY", 1);
                Context context = activity;
                // The activity serves as the Context, so the service is stopped with an explicit
                // Intent naming TimeService.
                context.stopService(new Intent(context, TimeService.class));
                return;
            case 2:
                final SettingsActivity settingsActivity2 = activity;
                ToggleView toggleView2 = this.toggleView;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                toggleView2.toggle();
                // The flag is inverted relative to the toggle: state 1 sets anonymous to false,
                // and the event names follow the same inversion.
                if (toggleView2.getState() == 1) {
                    Analytics.INSTANCE.logEvent("ANON_TOGGLE_OFF");
                    settingsActivity2.setAnonymous(false);
                    return;
                }
                Analytics.INSTANCE.logEvent("ANON_TOGGLE_ON");
                settingsActivity2.setAnonymous(true);
                return;
            default:
                final SettingsActivity settingsActivity3 = activity;
                ToggleView toggleView3 = this.toggleView;
                Intrinsics.checkNotNullParameter(settingsActivity3, "this$0");
                toggleView3.toggle();
                // Same inversion as the anonymous branch: state 1 passes false to setLoyaltyHidden
                // and logs the OFF event.
                if (toggleView3.getState() == 1) {
                    Analytics.INSTANCE.logEvent("LOYALTY_FRAMES_TOGGLE_OFF");
                    settingsActivity3.setLoyaltyHidden(false);
                    return;
                }
                Analytics.INSTANCE.logEvent("LOYALTY_FRAMES_TOGGLE_ON");
                settingsActivity3.setLoyaltyHidden(true);
                return;
        }
    }
}

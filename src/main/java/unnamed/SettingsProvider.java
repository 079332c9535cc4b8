/*
 * Exposes Crashlytics settings both directly and as a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Provides Crashlytics settings.
 */
public interface SettingsProvider {
    com.google.firebase.crashlytics.internal.settings.Settings getSettings();

    Task getSettingsTask();
}

/*
 * ContentObserver built with a null Handler; onChange runs the base ContentObserver handling
 * first.
 */
package unnamed;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    protected SettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        throw null;
    }
}

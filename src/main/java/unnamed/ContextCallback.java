/*
 * Adapts a ComponentActivity into a ContextInitializer: initialize ignores the passed context and
 * calls the static n with the held activity.
 */
package unnamed;

import android.content.Context;

public final class ContextCallback implements ContextInitializer {
    public final androidx.activity.ComponentActivity activity;

    public ContextCallback(androidx.activity.ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void initialize(Context context) {
        androidx.activity.ComponentActivity.n(activity);
    }
}

package unnamed;

import android.content.Context;

public final class ContextCallback implements ContextInitializer {
    public final androidx.activity.b activity;

    public ContextCallback(androidx.activity.b activity) {
        this.activity = activity;
    }

    /**
     * Ignores the supplied context; only the held activity is passed on.
     */
    @Override
    public final void initialize(Context context) {
        androidx.activity.b.n(activity);
    }
}

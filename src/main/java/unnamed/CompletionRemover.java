/*
 * Callback that, on receiving a value, removes its key from ImageCacheHelper.pendingLoads and then
 * sets the shared done flag to true. The mode fixed at construction only decides how the value is
 * cast: mode 0 expects a com.airbnb.lottie.c result and any other mode expects a Throwable. After
 * the cast, both paths take the same two steps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionRemover implements ResultListener2 {
    public final int mode;
    public final String key;
    public final AtomicBoolean done;

    @Override
    public final void onResult(Object value) {
        switch (mode) {
            case 0:
                {
                    String key = this.key;
                    AtomicBoolean done = this.done;
                    // The cast value is not used afterwards. If the value has another type, the
                    // cast throws ClassCastException before the key is removed or the flag is set.
                    com.airbnb.lottie.c result = (com.airbnb.lottie.c) value;
                    ImageCacheHelper.pendingLoads.remove(key);
                    done.set(true);
                    return;
                }
            default:
                {
                    String key = this.key;
                    AtomicBoolean done = this.done;
                    Throwable error = (Throwable) value;
                    ImageCacheHelper.pendingLoads.remove(key);
                    done.set(true);
                    return;
                }
        }
    }

    public CompletionRemover(String key, AtomicBoolean done, int mode) {
        this.mode = mode;
        this.key = key;
        this.done = done;
    }
}

/*
 * Runnable that, when run, casts its stored callback to GraphRequest.OnProgressCallback and calls
 * a() on it.
 */
package unnamed;

import com.facebook.GraphRequest;

public final class GraphProgressRunnable implements Runnable {
    public final GraphRequest.Callback callback;

    public GraphProgressRunnable(GraphRequest.Callback callback2, long current2, long max2) {
        this.callback = callback2;
    }

    /**
     * Throws ClassCastException here if the callback given at construction is not an
     * OnProgressCallback.
     */
    @Override
    public final void run() {
        ((GraphRequest.OnProgressCallback) this.callback).a();
    }
}

/*
 * A Callable that ignores any outside state: each call returns a new TaskResult built around the
 * composition fixed at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompositionCallable implements Callable {

    public final com.airbnb.lottie.c composition;

    public CompositionCallable(com.airbnb.lottie.c composition) {
        this.composition = composition;
    }

    @Override
    public final Object call() {
        com.airbnb.lottie.c composition = this.composition;
        HashMap map = ImageCacheHelper.cache;
        return new TaskResult<>(composition);
    }

}

/*
 * Picks the transition for a loaded drawable: a memory-cache hit gets the shared constant c.a, and
 * any other source gets a single b instance that is created on first need and reused afterwards.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableTransitionFactory implements TransitionProvider<Drawable> {
    public com.bumptech.glide.request.transition.b transitionFactory;

    @Override
    public final com.bumptech.glide.request.transition.d build(LoadSource dataSource, boolean z) {
        if (dataSource == LoadSource.MEMORY_CACHE) {
            return com.bumptech.glide.request.transition.c.a;
        }
        if (this.transitionFactory == null) {
            this.transitionFactory = new com.bumptech.glide.request.transition.b();
        }
        return this.transitionFactory;
    }

    /**
     * Nested class with no members.
     */
    public static class TransitionOptions {
    }
}

/*
 * Glide LRU cache of resources keyed by DigestKey that measures entries by resource size, passes
 * the resources given to h on to a listener, and shrinks according to trim levels.
 */
package unnamed;

public class LruResourceCache
extends com.bumptech.glide.util.LruCache<DigestKey, Resource<?>>
implements SessionCallback2 {
    public SessionCallback2.Listener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    @Override
    public final void setListener(SessionCallback2.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final int g(Resource<?> resource) {
        // A null resource counts as size 1.
        int size = resource == null ? 1 : resource.getSize();
        return size;
    }

    @Override
    public final void h(DigestKey key, Resource<?> resource) {
        SessionCallback2.Listener listener = this.listener;
        // Nothing is reported when no listener is set or the resource is null.
        if (listener != null && resource != null) {
            listener.onResourceRemoved(resource);
        }
    }

    @Override
    public final void trim(int level) {
        // Level 40 and above calls b; levels 20 to 39, and exactly 15, pass half of a_4, read
        // under this object's lock, to k, so 100 gives 50. Any other level does nothing.
        if (level >= 40) {
            this.b();
        } else {
            long maxSize;
            if (level >= 20 || level == 15) {
                synchronized (this) {
                    maxSize = this.a_4;
                }
                this.k(maxSize / 2L);
            }
        }
    }
}

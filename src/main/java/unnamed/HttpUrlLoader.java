/*
 * Turns a GlideUrl into load data for an InputStream. The url is first canonicalized through
 * modelCache, so equal urls reuse the first stored instance, then paired with a new e built with
 * the TIMEOUT option value. Factory hands each loader it builds the same cache, and a accepts
 * every model.
 */
package unnamed;

import java.io.InputStream;

public class HttpUrlLoader implements com.bumptech.glide.load.model.p<GlideUrl, InputStream> {
    /**
     * Defaults to 2500. b unboxes the value it reads as an Integer, so any value set for this
     * option must be an Integer.
     */
    public static final com.bumptech.glide.load.h TIMEOUT = com.bumptech.glide.load.h.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final com.bumptech.glide.load.model.o modelCache;

    public HttpUrlLoader(com.bumptech.glide.load.model.o cache) {
        this.modelCache = cache;
    }

    public static class Factory implements LoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory and passed to every loader that factory builds.
         */
        public final com.bumptech.glide.load.model.o modelLoaderCache = new com.bumptech.glide.load.model.o<>();

        @Override
        public final com.bumptech.glide.load.model.p build(com.bumptech.glide.load.model.s multiFactory) {
            return new HttpUrlLoader(this.modelLoaderCache);
        }
    }

    @Override
    public final com.bumptech.glide.load.model.p.a b(Object model, int width, int height, DecodeOptions options) {
        GlideUrl url = (GlideUrl) model;
        com.bumptech.glide.load.model.o cache = this.modelCache;
        // A null cache skips canonicalization and uses the given url as is.
        if (cache != null) {
            GlideUrl cached = (GlideUrl) cache.a(url);
            // On a miss the url is stored as its own value; on a hit the stored instance replaces
            // the argument. For example, two equal urls built separately both end up as the first
            // one.
            if (cached == null) {
                this.modelCache.b(url, url);
            } else {
                url = cached;
            }
        }
        return new com.bumptech.glide.load.model.p.a<>(url, new com.bumptech.glide.load.data.e(url, ((Integer) options.get(TIMEOUT)).intValue()));
    }

    @Override
    public final boolean a(Object model) {
        return true;
    }
}

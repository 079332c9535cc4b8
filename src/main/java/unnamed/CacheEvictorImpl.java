/*
 * Final class declared as implementing com.google.android.exoplayer2.upstream.cache.d, with no
 * body here.
 */
package unnamed;

public final class CacheEvictorImpl implements com.google.android.exoplayer2.upstream.cache.d {
}

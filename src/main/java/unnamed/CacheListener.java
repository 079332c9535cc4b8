/*
 * Implements the ExoPlayer cache interface d and declares nothing of its own.
 */
package unnamed;

public final class CacheListener implements com.google.android.exoplayer2.upstream.cache.d {
}

/*
 * Downloader typed by DashManifest. Its constructor forwards the media item, a newly created
 * object from the manifest package, the cache data source factory and the executor to the
 * superclass.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A downloader for DASH streams. */
public final class DashDownloader extends com.google.android.exoplayer2.offline.l<DashManifest> {

  public DashDownloader(
      com.google.android.exoplayer2.f0 mediaItem, com.google.android.exoplayer2.upstream.cache.c.d cacheDataSourceFactory, Executor executor) {
    super(mediaItem, new com.google.android.exoplayer2.source.dash.manifest.a(), cacheDataSourceFactory, executor);
    throw null;
  }
}

package unnamed;

import java.util.concurrent.Executor;

/**
 * HlsDownloader:
 * Offline downloader for HLS playlists, built with an HLS playlist parser.
 */
public final class HlsDownloader extends com.google.android.exoplayer2.offline.l<PlaylistModel> {

    /**
     * Construct HLS downloader.
     *
     * @param mediaItem                 the media item to download
     * @param cacheDataSourceFactory    factory used to build cache-backed data sources
     * @param executor                  executor used for download tasks
     */
    public HlsDownloader(com.google.android.exoplayer2.f0 mediaItem,
                         com.google.android.exoplayer2.upstream.cache.c.d cacheDataSourceFactory,
                         Executor executor) {

        // The media item, cache factory and executor pass straight through. Only the second
        // argument is created here, fresh for each downloader.
        super(mediaItem,
                new com.google.android.exoplayer2.source.hls.playlist.f(),
                cacheDataSourceFactory,
                executor);

        throw null;

    }
}

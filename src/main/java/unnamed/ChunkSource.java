/*
 * Contract for a chunk-based media source: given playback and load positions it fills in the next
 * chunk to load, tracks loaded chunks, judges queue size and cancellation, handles load errors,
 * and is released when done.
 */
package unnamed;

import java.util.List;

public interface ChunkSource
{
    void checkState();

    long getNextLoadPosition(long positionUs, LongTolerance longTolerance);

    void fillChunkList(
            long playbackPositionUs,
            long loadPositionUs,
            List chunk,
            TaggedFlagHolder result);

    void onChunkLoaded(MediaChunkBase chunk);

    int getPreferredQueueSize(long playbackPositionUs, List queue);

    boolean shouldCancelLoad(long playbackPositionUs, MediaChunkBase loadingChunk, List queue);

    boolean onLoadError(
            MediaChunkBase chunk, boolean cancelable, com.google.android.exoplayer2.upstream.m.d loadErrorInfo,
            com.google.android.exoplayer2.upstream.m loader);

    void release();
}

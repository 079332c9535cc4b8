package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

/** Base class for loadable chunks read through a {@link StatsDataSource}. */
public abstract class MediaChunkBase implements Loader.Loadable {

  public final DataSpec dataSpec;
  public final int trackType;
  public final Format trackFormat;
  public final int trackSelectionReason;
  public final Object trackSelectionData;
  public final long startTimeUs;
  public final long endTimeUs;
  public final long createdTimeMs;

  public final StatsDataSource dataSource;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   */
  public MediaChunkBase(
      DataSource dataSource,
      DataSpec dataSpec,
      int trackType,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs) {
    // The source is wrapped, so reads must use this field rather than the constructor argument.
    this.dataSource = new StatsDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.trackType = trackType;
    this.trackFormat = trackFormat;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
    // Taken once at construction, so it marks when the chunk was built, not when loading began.
    createdTimeMs = ChunkClock.now();
  }
}

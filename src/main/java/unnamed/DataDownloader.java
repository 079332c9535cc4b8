package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

/**
 * A chunk that loads its data fully into a buffer.
 */
public abstract class DataDownloader extends MediaChunkBase {

  /**
   * Volatile, so a cancel() from another thread is seen by the load loop.
   */
  public volatile boolean cancelled;
  public byte[] data;

  /**
   * @param dataSource The source used to read the data.
   * @param dataSpec Describes the data to be loaded.
   * @param trackFormat The format of the track.
   * @param trackSelectionReason The reason for the track selection.
   * @param trackSelectionData Optional data for the track selection.
   * @param data An optional recycled array that can be used as a holder for the data.
   */
  public DataDownloader(
      com.google.android.exoplayer2.upstream.d dataSource,
      com.google.android.exoplayer2.upstream.e dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      byte[] data) {
    super(
        dataSource,
        dataSpec,
        3,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        -9223372036854775807L,
        -9223372036854775807L);
    // A null recycle buffer falls back to an empty array, which load() then grows.
    this.data = data != null ? data : TimeUtil.EMPTY_BYTES;
  }

  /** Cancels the load. */
  @Override
  public final void cancel() {
    cancelled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      dataSource.o(dataSpec);
      int limit = 0;
      int bytesRead = 0;
      while (bytesRead != -1 && !cancelled) {
        // Keeps at least 16384 free bytes past limit before each read; limit 20000 in a 32768
        // array grows it to 49152.
        if (data.length < limit + 16384) {
          data = Arrays.copyOf(data, data.length + 16384);
        }
        bytesRead = dataSource.read(data, limit, 16384);
        if (bytesRead != -1) {
          limit += bytesRead;
        }
      }
      // A cancelled load never calls onDataReceived, even if all the data arrived.
      if (!cancelled) {
        onDataReceived(limit, data);
      }
    } finally {
      // The source is closed whether the load finishes, is cancelled or throws.
      CloseUtil.closeQuietly(dataSource);
    }
  }

  /**
   * Called with the data loaded, if the load completes successfully.
   *
   * @param length The length of the data.
   * @param data An array containing the data.
   */
  public abstract void onDataReceived(int length, byte[] data);
}

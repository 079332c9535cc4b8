/*
 * Single-method callback taking a timestamp, a release time, a Format and a MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

public interface FrameMetadataListener {
    void onFrameAboutToBeRendered(long timestampUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}

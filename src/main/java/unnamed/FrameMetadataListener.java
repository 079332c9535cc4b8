package unnamed;

import android.media.MediaFormat;

import com.google.android.exoplayer2.b0;

/**
 * One callback for each frame before it is rendered.
 */
public interface FrameMetadataListener {
    void onFrameAboutToBeRendered(long timestampUs, long releaseTimeNs, b0 format, MediaFormat mediaFormat);
}

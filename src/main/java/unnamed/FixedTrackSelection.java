/*
 * Track selection that holds exactly the one given track. Index 0 is always selected, the reason
 * is 0 and the data is null, and updateSelectedTrack does nothing, so the choice never changes
 * during playback.
 */
package unnamed;

import java.util.List;

public final class FixedTrackSelection extends TrackSelectionBase {
    public final int reason;
    public final Object data;

    public FixedTrackSelection(int track, int type, TrackGroupInfo group) {
        super(group, new int[]{track});
        this.reason = 0;
        this.data = null;
    }

    @Override
    public final int getSelectionReason() {
        return this.reason;
    }

    @Override
    public final Object getSelectionData() {
        return this.data;
    }

    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List list, com.google.android.exoplayer2.source.chunk.g[] mediaChunkIterators) {
    }
}

/*
 * Mutable holder that pairs a Format, stored in the field named player, with a DrmSession.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class PlayerHolder {
    public Format player;
    public DrmSession drmSessionManager;
}

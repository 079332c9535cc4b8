package unnamed;

import com.google.android.exoplayer2.b0;

/**
 * Mutable holder; both fields start null until assigned.
 */
public final class PlayerHolder {
    public b0 player;
    public com.google.android.exoplayer2.drm.g drmSessionManager;
}

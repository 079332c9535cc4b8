/*
 * Base for track selectors: it holds a listener and an upstream reference that release() drops,
 * and leaves track selection and activation abstract. getCapabilities returns a shared constant,
 * while setAudioAttributes and setParameters do nothing unless overridden.
 */
package unnamed;

public abstract class BaseTrackSelector {
    public interface Listener {
        void onTrackSelectionInvalidated();
    }

    public Listener listener;
    public com.google.android.exoplayer2.upstream.b upstream;

    public com.google.android.exoplayer2.trackselection.j getCapabilities() {
        return com.google.android.exoplayer2.trackselection.j.a;
    }

    /**
     * Nulls both references so the selector no longer reaches them after release.
     */
    public void release() {
        this.listener = null;
        this.upstream = null;
    }

    public abstract void onSelectionActivated(Object info);

    public abstract TrackSelectionResult selectTracks(RendererInfo[] rendererInfos, TrackGroupSet trackGroups, com.google.android.exoplayer2.source.p.b periodId, com.google.android.exoplayer2.d1 timeline) throws com.google.android.exoplayer2.k;

    public void setAudioAttributes(com.google.android.exoplayer2.audio.d audioAttributes) {
    }

    public void setParameters(com.google.android.exoplayer2.trackselection.j parameters) {
    }
}

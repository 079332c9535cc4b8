/*
 * Holds per-renderer configs and selections in parallel arrays indexed by renderer, together with
 * the tracks and the selector info.
 */
package unnamed;

public final class TrackSelectionResult {
    public final RendererConfig[] renderers;
    public final com.google.android.exoplayer2.trackselection.g[] selections;
    public final com.google.android.exoplayer2.e1 tracks;
    public final Object trackSelectorInfo;
    public final int rendererCount;
    public TrackSelectionResult(RendererConfig[] renderers, com.google.android.exoplayer2.trackselection.g[] selections,
            com.google.android.exoplayer2.e1 tracks, com.google.android.exoplayer2.trackselection.h.a trackSelectorInfo) {
        this.renderers = renderers;
        // The array is cloned, so later writes to the caller's array do not reach this result;
        // renderers is kept as passed.
        this.selections = (com.google.android.exoplayer2.trackselection.g[]) selections.clone();
        this.tracks = tracks;
        this.trackSelectorInfo = trackSelectorInfo;
        this.rendererCount = renderers.length;
    }

    /**
     * Compares only the entries at index, using ObjectUtil.areEqual; a null other is never
     * equivalent, and index must be valid in both results' arrays.
     */
    public final boolean isEquivalent(TrackSelectionResult other, int index) {
        if (other == null) {
            return false;
        }
        return ObjectUtil.areEqual(this.renderers[index], other.renderers[index])
                && ObjectUtil.areEqual(this.selections[index], other.selections[index]);
    }

    /**
     * A null config at index marks that renderer as absent.
     */
    public final boolean isRendererPresent(int index) {
        return this.renderers[index] != null;
    }
}

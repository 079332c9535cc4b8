/*
 * Mutable holder pairing an active flag with a MediaChunkBase state.
 */
package unnamed;

public final class TaggedFlagHolder {
    public boolean active;

    public MediaChunkBase state;
}

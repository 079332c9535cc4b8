package unnamed;

/**
 * Final Tagged implementation that declares no members of its own.
 */
public final class TaggedMarkerOne implements Tagged {
}

package unnamed;

/**
 * Supertype of CastKey, with the members CastKey overrides.
 */
public interface CastMarker {
    String getSimpleName();
    void onVisit(EventVisitor visitor);
}

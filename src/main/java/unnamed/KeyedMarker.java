package unnamed;

/**
 * Final KeyedSpec implementation that declares no members of its own.
 */
public final class KeyedMarker implements KeyedSpec {
}

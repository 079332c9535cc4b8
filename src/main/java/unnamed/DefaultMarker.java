package unnamed;

/**
 * Compose marker class with no members.
 */
@ComposeMarker
public final class DefaultMarker {
}

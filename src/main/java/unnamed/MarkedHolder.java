package unnamed;

/**
 * Has no members; its only content is the ComposeMarker annotation.
 */
@ComposeMarker
public final class MarkedHolder {
}

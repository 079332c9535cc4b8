package unnamed;

/**
 * Has no members; its only content is the ComposeMarker annotation.
 */
public final class MarkedHolder {
}

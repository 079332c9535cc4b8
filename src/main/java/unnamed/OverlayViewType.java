package unnamed;

/**
 * Roles a view can take in an overlay arrangement.
 */
public enum OverlayViewType {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}

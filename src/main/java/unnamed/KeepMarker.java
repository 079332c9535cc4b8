package unnamed;

/**
 * Empty class whose only content is the ComposeMarker annotation.
 */
@ComposeMarker
public final class KeepMarker {}

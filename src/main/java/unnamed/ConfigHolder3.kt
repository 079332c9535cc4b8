package unnamed

/**
 * Carries no members; the marker annotation is its only content.
 */
@KeepMarker
class ConfigHolder3

package unnamed

/**
 * Has no members. Its KeepMarker annotation is all it declares.
 */
@KeepMarker
class ConfigHolder

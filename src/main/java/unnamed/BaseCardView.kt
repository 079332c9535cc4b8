package unnamed

/**
 * Adds nothing to its base class and cannot be instantiated directly.
 */
@KeepMarker
abstract class BaseCardView : CardViewBase()

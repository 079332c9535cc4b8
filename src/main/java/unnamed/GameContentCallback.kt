package unnamed

/**
 * What a game details list calls back with no arguments: the contents row's show-more tap and the
 * achievements footer's expand/collapse toggle.
 */
typealias GameContentCallback = () -> Unit

package unnamed

/**
 * Declares a member-less class whose only constructor takes no arguments.
 */
class SelectionMenuItem

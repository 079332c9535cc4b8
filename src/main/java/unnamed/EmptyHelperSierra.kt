/*
 * Declares a class implementing ViewStateListener that adds no members.
 */
package unnamed

class EmptyHelperSierra : ViewStateListener

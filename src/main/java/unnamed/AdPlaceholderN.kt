/*
 * Declares an empty class carrying no state, members or behaviour.
 */
package unnamed

class AdPlaceholderN

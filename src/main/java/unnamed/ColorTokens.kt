/*
 * Declares ColorTokens as an empty class with no members or state.
 */
package unnamed

class ColorTokens

/*
 * Declares a bare class carrying no state, methods or constructor parameters.
 */
package unnamed

class AdPlaceholderE

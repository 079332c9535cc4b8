/*
 * Declares a bare class with no fields, methods or constructor parameters.
 */
package unnamed

class AdPlaceholderM

/*
 * Declares an empty Defaults class with no fields, methods or behavior.
 */
package unnamed

class Defaults

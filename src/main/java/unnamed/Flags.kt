/*
 * Declares an empty Flags class with no fields, methods or behavior.
 */
package unnamed

class Flags

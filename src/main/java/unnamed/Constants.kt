/*
 * Declares an empty Constants class with no fields, methods or behavior.
 */
package unnamed

class Constants

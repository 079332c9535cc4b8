/*
 * Declares an empty Keys class with no fields, methods or behavior.
 */
package unnamed

class Keys

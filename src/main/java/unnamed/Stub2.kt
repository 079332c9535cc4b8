/*
 * Declares Stub2, an empty class with no members or behavior.
 */
package unnamed

class Stub2

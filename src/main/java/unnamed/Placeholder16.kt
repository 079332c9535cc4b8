/*
 * Declares Placeholder16, an empty class with no members or behavior.
 */
package unnamed

class Placeholder16

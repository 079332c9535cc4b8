/*
 * Declares an empty class with no members and no behavior.
 */
package unnamed

class ReservedPlaceholder4()

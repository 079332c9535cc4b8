/*
 * Declares a class with an empty body and no members.
 */
package unnamed

class EmptySlot

/*
 * Declares a class with no members; instances carry no state and compare by identity.
 */
package unnamed

class EmptyKilo

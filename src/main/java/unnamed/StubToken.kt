/*
 * Declares a class with no members, state or behaviour of its own.
 */
package unnamed

class StubToken

/*
 * Declares a memberless class that carries no state or behaviour.
 */
package unnamed

class EmptyToken

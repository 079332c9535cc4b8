/*
 * Declares a bare class whose body and constructor are both empty.
 */
package unnamed

class EmptyStub

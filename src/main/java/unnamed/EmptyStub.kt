/*
 * Declares a bare class without fields, methods, or constructor parameters.
 */
package unnamed

class EmptyStub

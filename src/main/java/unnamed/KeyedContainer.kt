/*
 * Declares an empty generic interface with two unconstrained type parameters.
 */
package unnamed

interface KeyedContainer<T, K>

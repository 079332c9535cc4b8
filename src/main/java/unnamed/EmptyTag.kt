/*
 * An empty class with nothing but its default no-argument constructor.
 */
package unnamed

class EmptyTag

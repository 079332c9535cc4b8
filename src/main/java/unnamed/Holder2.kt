/*
 * Holds one untyped value, exposed as a public JVM field through @JvmField and built only through
 * the internal constructor.
 */
package unnamed

internal class Holder2<T> internal constructor(@JvmField val value: Any?)

/*
 * Iterable source of Long values; asking it for an iterator throws NullPointerException.
 */
package unnamed

class LongIterable : IterableSource<Long> {
  override fun iterator(): Iterator<Long> {
    kotlin.jvm.internal.Intrinsics.throwJavaNpe()
    throw NullPointerException()
  }
}

/*
 * A KeyedDataSource subclass whose isInvalid always throws NullPointerException when called.
 */
package unnamed

class BasicEvent2<K, A, B> : KeyedDataSource<K, B>() {
  override fun isInvalid(): Boolean = throw NullPointerException()
}

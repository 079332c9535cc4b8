/*
 * Implements the Kotlin Iterator contract over elements of type Any.
 */
package unnamed

class ReadOnlyIterator : Iterator<Any> {
	override fun hasNext(): Boolean {
		throw NullPointerException()
	}

	override fun next(): Any {
		throw NullPointerException()
	}
}

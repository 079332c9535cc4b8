/*
 * An ItemSequence of Double whose iterator() throws NullPointerException when called.
 */
package unnamed

class DoubleIterable : ItemSequence<Double> {
    override fun iterator(): Iterator<Double> {
        kotlin.jvm.internal.Intrinsics.throwJavaNpe()
        throw NullPointerException()
    }
}

/*
 * Declares ByteIterableStub, a class that implements Iterable<Byte> through its iterator method.
 */
package unnamed

class ByteIterableStub : Iterable<Byte> {

    override fun iterator(): Iterator<Byte> {
        kotlin.jvm.internal.Intrinsics.throwJavaNpe()
        throw NullPointerException()
    }
}

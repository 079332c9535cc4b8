package unnamed

class ByteIterableStub : Iterable<Byte> {

    override fun iterator(): Iterator<Byte> {
        kotlin.jvm.internal.i.a()
        throw NullPointerException()
    }
}

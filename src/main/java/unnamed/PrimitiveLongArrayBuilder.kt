package unnamed

class PrimitiveLongArrayBuilder(bufferWithData: LongArray) : IndexHolder<LongArray>() {
    var size: Int = bufferWithData.size
    var buffer: LongArray = bufferWithData

    init {
        // Guarantees room for 10 elements from the start without changing size.
        setIndex(10)
    }

    override val index: Int
        get() = size

    override fun getValue(): LongArray = buffer.copyOf(size)

    // Grows the buffer so that it holds at least [index] elements
    override fun setIndex(index: Int) {
        if (buffer.size < index) {
            // Doubles the buffer, but never to less than index. A 4-slot buffer grows to 10 when
            // 10 is asked and to 8 when 6 is asked.
            buffer = buffer.copyOf((buffer.size * 2).coerceAtLeast(index))
        }
    }
}

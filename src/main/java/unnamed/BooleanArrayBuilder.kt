/*
 * Growable boolean buffer: index starts at the input array's length, requireCapacity grows it to
 * max(2 × size, index), and value copies the first index elements.
 */
package unnamed

internal class BooleanArrayBuilder(bufferWithData: BooleanArray) : IndexHolder<BooleanArray>() {
    private var buffer = bufferWithData
    override var index: Int = bufferWithData.size
    override val value: Any
        get() = buffer.copyOf(index)

    init {
        requireCapacity(10)
    }

    override fun requireCapacity(index: Int) {
        if (buffer.size < index) {
            buffer = buffer.copyOf(if (index < 2 * buffer.size) 2 * buffer.size else index)
        }
    }
}

/*
 * Serializes IntArray values element by element. encodeContent writes the first size ints with
 * their indexes. readElement decodes the int at index and appends it, so the result follows decode
 * order rather than index. checkIndex is never consulted.
 */
package unnamed

internal object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerializer) {
    override fun IntArray.getSizein(): Int = size
    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)
    override fun empty(): IntArray = intArrayOf()

    override fun encodeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size) encoder.encodeIntElement(i, content[i], descriptor)
    }

    override fun CompositeDecoder.readElement(index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val value = decodeIntElement(descriptor, index)
        builder.append(value)
    }
}

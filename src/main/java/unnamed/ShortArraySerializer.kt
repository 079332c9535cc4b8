/*
 * Writes the first size shorts of an array as indexed elements. It reads each decoded short into a
 * ShortArrayBuilder, and an empty array is a new zero-length one.
 */
package unnamed

object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {
    override fun empty(): ShortArray {
        return ShortArray(size = 0)
    }

    override fun toBuilder(array: ShortArray): ShortArrayBuilder {
        return ShortArrayBuilder(array)
    }

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeShortElement(descriptor, i, content[i])
        }
    }

    override fun collectionSize(array: ShortArray): Int {
        return array.size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeShortElement(descriptor, index)
        // Called before each write to buffer[position]; position then advances by one per element,
        // and checkIndex is not used.
        PrimitiveArrayBuilder.ensureCapacity(builder)
        builder.buffer[builder.position++] = value
    }
}

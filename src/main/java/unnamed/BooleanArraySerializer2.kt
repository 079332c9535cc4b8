/*
 * Serializes BooleanArray values one boolean element at a time: writing emits indexes 0 until
 * size, and reading appends each decoded element to a BooleanArrayBuilder.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
object BooleanArraySerializer2 :
  PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(BooleanArrayHolder) {
  override fun BooleanArray.collectionSize(): Int {
    return size
  }

  override fun readElement(
    decoder: CompositeDecoder,
    index: Int,
    builder: BooleanArrayBuilder,
    checkIndex: Boolean
  ) {
    // Elements land in the order readElement is called, so they must be decoded in sequence;
    // checkIndex is not used here.
    builder.append(decoder.decodeBooleanElement(descriptor, index))
  }

  override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(this)

  override fun writeContent(encoder: CompositeEncoder, content: BooleanArray, size: Int) {
    for (index in 0 until size) {
      encoder.encodeBooleanElement(descriptor, index, content[index])
    }
  }

  override fun empty() = BooleanArray(0)
}

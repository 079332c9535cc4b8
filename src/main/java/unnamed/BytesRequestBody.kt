/*
 * Request content that reports its stored bytes' size as its length and writes those bytes whole
 * to any sink.
 */
package unnamed

internal class BytesRequestBody(
  @JvmField val source: ContentType,
  @JvmField val bytes: ByteSequence,
) : RequestContent() {
  override fun contentLength() = bytes.size
  override fun contentType() = source
  override fun writeTo(sink: ByteSink) {
    sink.write(bytes)
  }

}

/*
 * Request body over a byte array slice: reports contentType and byteCount as length, and writes
 * content to the sink through V with offset and byteCount.
 */
package unnamed

class ByteArrayRequestBody(val contentType: b2b?, val content: ByteArray, val byteCount: Int, val offset: Int) : o6f() {

    override fun b() = contentType

    override fun a() = byteCount.toLong()

    override fun c(sink: ph1) {
        sink.V(offset, content, byteCount)
    }
}

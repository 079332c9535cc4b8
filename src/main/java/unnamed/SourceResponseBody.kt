/*
 * OkHttp ResponseBody that reports the content type and length it was given and serves reads from
 * the supplied okio Buffer.
 */
package unnamed

import okhttp3.MediaType
import okio.Buffer
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
  val contentType: MediaType?,
  val contentLength: Long,
  bodySource: Buffer
) : ResponseBody() {
  val bodySource: BufferedSource = bodySource

  override fun contentLength() = contentLength
  override fun contentType() = contentType
  override fun source() = bodySource
}

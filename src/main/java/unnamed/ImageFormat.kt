/*
 * Pairs each of three media formats with a MIME type from ContentMimeType and a file extension.
 */
package unnamed

enum class ImageFormat(val mimeType: String, val extension: String) {
    WEBP(ContentMimeType.IMAGE_WEBP.value, "webp"),
    GIF(ContentMimeType.IMAGE_GIF.value, "gif"),
    MP4(ContentMimeType.IMAGE_MP4.value, "mp4");
}

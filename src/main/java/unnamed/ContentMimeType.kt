package unnamed

/** MIME types of the media files a Giphy rendition is served as, keyed by ImageFormat. */
enum class ContentMimeType(val value: String) {
    IMAGE_WEBP("image/webp"),
    IMAGE_GIF("image/gif"),
    IMAGE_MP4("video/mp4");
}

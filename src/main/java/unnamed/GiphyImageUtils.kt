/*
 * Resolves GIPHY media to a URI in two steps. pickImage picks the Image for a rendition type out
 * of media.images, and that Image may be null. getImageUri then parses that Image's URL for the
 * chosen file format.
 */
package unnamed

import android.net.Uri
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType

fun pickImage(media: Media, imageType: RenditionType): Image? {
    // Because this when is used as an expression, it must cover every RenditionType constant, so a
    // new constant will not compile until it gets its own branch.
    return when (imageType) {
        RenditionType.original -> media.images.original
        RenditionType.downsized -> media.images.downsized
        RenditionType.downsizedMedium -> media.images.downsizedMedium
        RenditionType.downsizedLarge -> media.images.downsizedLarge
        RenditionType.fixedWidth -> media.images.fixedWidth
        RenditionType.fixedWidthSmall -> media.images.fixedWidthSmall
        RenditionType.fixedWidthDownsampled -> media.images.fixedWidthDownsampled
        RenditionType.fixedWidthStill -> media.images.fixedWidthStill
        RenditionType.looping -> media.images.looping
        RenditionType.fixedHeight -> media.images.fixedHeight
        RenditionType.originalStill -> media.images.originalStill
        RenditionType.preview -> media.images.preview
        RenditionType.fixedHeightStill -> media.images.fixedHeightStill
        RenditionType.fixedHeightDownsampled -> media.images.fixedHeightDownsampled
        RenditionType.fixedHeightSmall -> media.images.fixedHeightSmall
        RenditionType.fixedHeightSmallStill -> media.images.fixedHeightSmallStill
        RenditionType.fixedWidthSmallStill -> media.images.fixedWidthSmallStill
        RenditionType.downsizedSmall -> media.images.downsizedSmall
        RenditionType.downsizedStill -> media.images.downsizedStill
    }
}

fun getImageUri(image: Image, imageFormat: ImageFormat): Uri? {
    // Null and empty URLs are both skipped, so the method falls through to null; for example, MP4
    // with an mp4Url of "" yields null, not an empty Uri.
    when (imageFormat) {
        ImageFormat.GIF -> if (!image.gifUrl.isNullOrEmpty()) return Uri.parse(image.gifUrl)
        ImageFormat.MP4 -> if (!image.mp4Url.isNullOrEmpty()) return Uri.parse(image.mp4Url)
        ImageFormat.WEBP -> if (!image.webPUrl.isNullOrEmpty()) return Uri.parse(image.webPUrl)
    }

    return null
}

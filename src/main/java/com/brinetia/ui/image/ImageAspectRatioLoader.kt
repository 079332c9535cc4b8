/*
 * Loads an image by URL through Coil's shared image loader and reports its width-to-height ratio,
 * with Double.MAX_VALUE when no drawable comes back.
 */
package com.brinetia.ui.image

import android.content.Context
import androidx.annotation.Keep
import coil.Coil
import coil.request.ImageRequest

@Keep
class ImageAspectRatioLoader(
    private val context: Context
) {
    suspend fun loadAspectRatio(
        url: String,
    ) : ImageAspectRatio {
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        val imageLoader = Coil.imageLoader(request.context)
        val result = imageLoader.execute(request)
        val drawable = result.drawable

        val ratio = if(drawable == null) {
            Double.MAX_VALUE
        } else {
            // Width is widened to Double before dividing, so 1600x900 gives about 1.78 rather than
            // 1.
            drawable.intrinsicWidth.toDouble()/drawable.intrinsicHeight
        }

        return ImageAspectRatio(url, ratio)
    }
}

/*
 * Picks, from a list of image URLs, the one whose loaded drawable has the aspect ratio nearest a
 * target. Each URL is loaded through Coil's shared loader by loadDrawable, then scored by
 * distanceOf; a failed load returns null and scores Float.MAX_VALUE.
 */
package com.brinetia.mixlist.features.mixlist.presentation.image

import android.content.Context
import android.graphics.drawable.Drawable

import coil.imageLoader
import coil.request.ImageRequest

import kotlin.math.abs

import unnamed.ImageMatcher

class ImageLoader(val context: Context) : ImageMatcher {

    // Picks the URL whose drawable's aspect ratio is closest to the target ratio.
    override suspend fun findClosestImage(list: List<String>?, targetRatio: Float): String {
        if (list == null) return ""
        // Every URL is loaded one after another. A null or empty list gives "". If every load
        // fails, the first URL wins the tie.
        return list.minByOrNull { distanceOf(loadDrawable(it), targetRatio) } ?: ""
    }

    suspend fun loadDrawable(url: String): Drawable? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        val drawable = request.context.imageLoader.execute(request).drawable
        return drawable
    }

    private fun distanceOf(image: Drawable?, targetRatio: Float): Float {
        return image?.let {
            // A 1200x600 drawable has ratio 2.0, so against a target of 1.5 it scores 0.5.
            abs(targetRatio - it.intrinsicWidth / it.intrinsicHeight.toFloat())
        } ?: Float.MAX_VALUE
    }
}

/*
 * Chooses how an ImageView loads a game picture: a direct url, else the best-fitting entry of a
 * list.
 */
@file:JvmName("ImageHelperKt")

package com.brinetia.brinetia.util.image

import android.widget.ImageView

internal fun ImageView.loadGameImage(imageUrl: String, imageList: List<String>, target: Float, bestFit: Int = 0, options: Int = ImageHelper.OPTIONS_NONE) {
    // A non-empty url wins; with both empty the view is left unchanged.
    when {
        imageUrl.isNotEmpty() -> ImageHelper.displayImageFromUrl(imageUrl, this)
        imageList.isNotEmpty() -> ImageHelper.insertBestFit(this, imageList, target, bestFit, options)
    }
}

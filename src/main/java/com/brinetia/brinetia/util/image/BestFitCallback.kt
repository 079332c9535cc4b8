/*
 * Applies a loaded bitmap to a RoundCornerShrinkable only while the string captured at
 * construction still equals postCheck's current value; otherwise the result is dropped.
 */
package com.brinetia.brinetia.util.image

import android.graphics.Bitmap
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable

internal class BestFitCallback(
    private val preCheck: String,
    private val postCheck: () -> (String),
    private val imageAware: RoundCornerShrinkable,
    private val onComplete: (String) -> Unit
) {
    fun onResult(url: String?, bitmap: Bitmap?) {
        val preUrl = preCheck
        val postUrl = postCheck.invoke()
        if (preUrl == postUrl) {
            // A null url skips onComplete, but the bitmap, even a null one, is still applied.
            url?.let { onComplete.invoke(it) }
            imageAware.applyBitmap(bitmap)
        }
    }
}

package com.brinetia.ui.image

import android.content.Context
import unnamed.ig8
import unnamed.ihh
import unnamed.ti2
import unnamed.tjj

@ihh
class ImageAspectRatioLoader(
    private val context: Context
) {
    suspend fun loadAspectRatio(
        url: String,
    ) : tjj {
        val request = ig8.a(context)
            .apply { a_6 = url }
            .a()

        val imageLoader = ti2.a(request.a_5)
        val result = imageLoader.e(request)
        val drawable = result.a()

        // A missing drawable gives Double.MAX_VALUE. An intrinsic size of -1 or a zero height
        // gives a negative or infinite ratio.
        val d = if(drawable == null) {
            Double.MAX_VALUE
        } else {
            drawable.intrinsicWidth.toDouble()/drawable.intrinsicHeight
        }

        return tjj(url, d)
    }
}

package unnamed

import android.graphics.drawable.Drawable

/** Represents the result and output of an image request. */
sealed class ImageResult {
    object Placeholder : ImageResult()

    object Loading : ImageResult()

    data class Success private constructor(
        val data: Any?,
        val dataSource: ImageDataSource
    ) : ImageResult() {
        /**
         * The public constructor limits success data to a drawable, which may be null.
         */
        constructor(drawable: Drawable?, dataSource: ImageDataSource): this(drawable as Any?, dataSource)
    }

    /** An exception occurred during the request. */
    data class Failure private constructor(
        val data: Any?,
        val reason: Throwable?
    ) : ImageResult() {
        /**
         * The public constructor limits failure data to request data; both it and the reason may
         * be null.
         */
        constructor(data: RequestData?, reason: Throwable?): this(data as Any?, reason)
    }
}

package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * The final result resolved from a [ImageRequest].
 */
sealed class ImageResult {

    /** The [Drawable] that will be used as the result. */
    abstract val drawable: Drawable?

    /** The [ImageRequest] associated with this result. */
    abstract val request: ImageRequest

    /** Describes how a result was produced. */
    data class Metadata(
        /** The [MemoryCache.Key] for this request result, if it is cached in memory. */
        val memoryCacheKey: MemoryCache.Key?,

        /** True if the image was sampled when it was decoded. */
        val isSampled: Boolean,

        /** The exact data source that produced this result. */
        val dataSource: DataSource,

        /** True if a memory cache key for this request's placeholder is present. */
        val isPlaceholderMemoryCacheKeyPresent: Boolean
    )
}

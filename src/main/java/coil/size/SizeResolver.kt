package coil.size

import androidx.annotation.MainThread

/**
 * Lets Java callers write SizeResolver.create(size) in place of invoke.
 */
interface SizeResolver {

    /** Determine the size that the image should be decoded at. */
    @MainThread
    suspend fun size(): Size

    companion object {
        @JvmStatic
        @JvmName("create")
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}

package unnamed

import android.util.Log
import coil.RealImageLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineErrorHandler] that logs uncaught coroutine exceptions of the image loader
 * through its logger, if it has one.
 */
class ImageLoaderExceptionHandler(@JvmField val imageLoader: RealImageLoader) :
    AbstractCoroutineContextElement(CoroutineErrorHandler.Key), CoroutineErrorHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // With no logger the exception is dropped. Otherwise it is logged at ERROR under the
        // loader's tag.
        imageLoader.logger?.apply {
            level()
            log(Log.ERROR, "RealImageLoader", null, exception)
        }
    }
}

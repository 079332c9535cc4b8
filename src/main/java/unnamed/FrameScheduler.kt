/*
 * Posts a new MainFrameCallback on the next frame through a lazily cached Choreographer. It also
 * builds an asynchronous main-looper Handler, wrapped in a coroutine HandlerContext, when the
 * object initializes. The handler is created by reflection: createAsync on API 28 and above, the
 * hidden three-argument constructor below that, and a plain Handler if that constructor is
 * missing.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object FrameScheduler {

    const val MAIN_THREAD_FLAG = 0

    /**
     * Volatile so that a Choreographer cached by one thread is seen by others.
     * Choreographer.getInstance returns the calling thread's instance, so the first caller's
     * thread decides which one is cached.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any failure while building the handler, such as a reflection error, leaves this null instead
     * of failing object initialization.
     */
    private val handler: MainHandlerDispatcher? =
        runCatching { kotlinx.coroutines.android.HandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @JvmStatic
    fun postFrameCallback() {
        val currentChoreographer = choreographer ?: run {
            val newChoreographer = Choreographer.getInstance()
            choreographer = newChoreographer
            newChoreographer
        }
        currentChoreographer.postFrameCallback(MainFrameCallback())
    }

    /**
     * Creates an asynchronous [Handler] for [looper], falling back to a plain one when the
     * hidden constructor is not available.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return when {
            // createAsync is static, so it is invoked with a null receiver.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                } catch (ignored: NoSuchMethodException) {
                    // Returns straight from createMainHandler with an ordinary synchronous Handler
                    // when the hidden constructor does not exist.
                    return Handler(looper)
                }
                // The arguments are the looper, no callback, and true to request asynchronous
                // messages.
                constructor.newInstance(looper, null, true)
            }
        }
    }
}

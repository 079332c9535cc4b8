/*
 * Receives an auth-code result on the main looper and passes it by result code to one of three
 * callbacks that subclasses supply.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.kakao.sdk.common.util.SdkLog

abstract class AuthCodeReceiver<T> : ResultReceiver(Handler(Looper.getMainLooper())) {

    val label = "Auth Code"

    var result: T? = null
        private set

    final override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        SdkLog.d("***** $label Status: $resultCode")
        // Code 0 is success and -1 is an error. Any other code, such as 1, is treated as a
        // cancellation. result is reset to null after each dispatch.
        when (resultCode) {
            0 -> onSucceeded(resultData)
            -1 -> onError(resultData)
            else -> onCanceled()
        }
        result = null
    }

    abstract fun onSucceeded(resultData: Bundle?)
    abstract fun onError(resultData: Bundle?)
    abstract fun onCanceled()
}

package unnamed

import com.brinetia.common.util.logger.Logger as CommonLogger

/**
 * Logging entry point of the feature modules. Each call forwards to the common [CommonLogger], at
 * the level its name gives; log and logMessage write at debug level.
 */
object Logger {

    @JvmStatic
    fun log(message: String, t: Throwable? = null) = CommonLogger.d(message, t)

    @JvmStatic
    fun logMessage(message: String, t: Throwable? = null) = CommonLogger.d(message, t)

    @JvmStatic
    fun debug(message: String, t: Throwable? = null) = CommonLogger.d(message, t)

    @JvmStatic
    fun d(message: String, t: Throwable? = null) = CommonLogger.d(message, t)

    @JvmStatic
    fun info(message: String, t: Throwable? = null) = CommonLogger.i(message, t)

    @JvmStatic
    fun warn(message: String, t: Throwable? = null) = CommonLogger.w(message, t)

    @JvmStatic
    fun w(message: String, t: Throwable? = null) = CommonLogger.w(message, t)

    @JvmStatic
    fun error(message: String, t: Throwable? = null) = CommonLogger.e(message, t)

    @JvmStatic
    fun logError(message: String, t: Throwable? = null) = CommonLogger.e(message, t)

    @JvmStatic
    fun logException(message: String, t: Throwable?) = CommonLogger.e(message, t)
}

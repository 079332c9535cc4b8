@file:JvmName("LoggerKt")

package com.brinetia.common.util.logger

/**
 * Logs [msg] at verbose level.
 */
fun logv(msg: String, t: Throwable? = null) {
    // All these helpers go through the shared Logger, so they stay silent until a LoggerKind is
    // set.
    Logger.v(msg, t)
}

/**
 * Logs [msg] at debug level.
 */
fun logd(msg: String, t: Throwable? = null) {
    Logger.d(msg, t)
}

/**
 * Logs [msg] at info level.
 */
fun logi(msg: String, t: Throwable? = null) {
    Logger.i(msg, t)
}

/**
 * Logs [msg] at warning level.
 */
fun logw(msg: String, t: Throwable? = null) {
    Logger.w(msg, t)
}

/**
 * Logs [msg] at error level.
 */
fun loge(msg: String, t: Throwable? = null) {
    Logger.e(msg, t)
}

/**
 * For cases where impossible errors happen.
 */
fun logwtf(msg: String, t: Throwable? = null) {
    // This logs at Log.ASSERT priority.
    Logger.wtf(msg, t)
}

/*
 * Base for log destinations. The level methods and log(priority, ...) all go through logInternal,
 * which filters by isLoggable, builds the final text and passes it with the tag to the abstract
 * log. The tag comes from a per-thread slot that a caller fills before logging and that reading
 * clears, so each tag labels one line on the thread that set it.
 */
package com.brinetia.common.util.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class LoggerKind {

    /**
     * Being a ThreadLocal, a tag set on one thread never labels a line logged from another thread.
     */
    internal val explicitTag = ThreadLocal<String>()

    /**
     * Write a log message to its destination. Called for all level-specific methods by default.
     */
    abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    /**
     * Formats the stack trace of [e] as a string.
     */
    private fun stackTraceString(e: Throwable): String {
        val stringWriter = StringWriter(256)
        val printWriter = PrintWriter(stringWriter, false)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    open fun v(message: String, t: Throwable? = null) {
        logInternal(Log.VERBOSE, t, message)
    }

    open fun d(message: String, t: Throwable? = null) {
        logInternal(Log.DEBUG, t, message)
    }

    open fun i(message: String, t: Throwable? = null) {
        logInternal(Log.INFO, t, message)
    }

    open fun w(message: String, t: Throwable? = null) {
        logInternal(Log.WARN, t, message)
    }

    open fun e(message: String, t: Throwable? = null) {
        logInternal(Log.ERROR, t, message)
    }

    open fun wtf(message: String, t: Throwable? = null) {
        logInternal(Log.ASSERT, t, message)
    }

    /**
     * Logs [message] at the given [priority].
     */
    open fun log(priority: Int, message: String, t: Throwable?) {
        logInternal(priority, t, message)
    }

    open fun isLoggable(priority: Int): Boolean {
        // The default lets every priority through. Overrides can drop levels before any stack
        // trace is formatted.
        return true
    }

    private fun logInternal(priority: Int, t: Throwable?, message: String) {
        if (!isLoggable(priority)) return

        // Example: an empty message with a throwable logs only its stack trace, while "Failed"
        // with a throwable becomes "Failed\n" followed by the trace.
        val msg: String = when {
            message.isEmpty() -> {
                if (t == null) return  // Swallow message if it's empty and there's no throwable.
                else stackTraceString(t)
            }
            t != null ->
                message + '\n' + stackTraceString(t)
            else -> message
        }

        log(priority, tag, msg, t)
    }

    open val tag: String?
        get() {
            // Reading clears the slot, so a second read on the same thread returns null until a
            // caller tags again.
            val tag = explicitTag.get()
            explicitTag.remove()
            return tag
        }
}

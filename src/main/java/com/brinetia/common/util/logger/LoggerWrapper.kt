package com.brinetia.common.util.logger

import java.util.Objects

open class LoggerWrapper {
    private var logger: LoggerKind? = null
    private var lock = Any()
    fun setLogger(loggerKind: LoggerKind?) {
        // Null is rejected here even though the parameter type allows it, while the LOGGER setter
        // accepts null.
        Objects.requireNonNull(loggerKind, "loggerKind == null")
        synchronized(lock) {
            logger = loggerKind
        }
    }

    fun log(priority: Int, message: String, t: Throwable?) {
        // This does nothing when no LoggerKind is set.
        logger?.log(priority, message, t)
    }

    /**
     * Logs [message], using [tag], if given, as the tag of this line.
     */
    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag leaves any tag already set through tag() in place for this line.
        if (tag != null)
            this.tag(tag)
        log(priority, message, t)
    }

    /**
     * Tag the next line that is logged. The tag is available for one call only, then is lost to the continents,
     * and you will have to tag again if you want multiple lines tagged
     */
    fun tag(tag: String) {
        // The tag is stored on the current LoggerKind for the calling thread, so replacing the
        // logger drops a pending tag.
        logger?.explicitTag?.set(tag)
    }

    /**
     * if given t param it is appended on the next line after [message]
     */
    fun v(message: String, t: Throwable?) {
        logger?.v(message, t)
    }

    fun d(message: String, t: Throwable?) {
        logger?.d(message, t)
    }

    fun i(message: String, t: Throwable?) {
        logger?.i(message, t)
    }

    fun w(message: String, t: Throwable?) {
        logger?.w(message, t)
    }

    fun e(message: String, t: Throwable?) {
        logger?.e(message, t)
    }

    fun wtf(message: String, t: Throwable?) {
        logger?.wtf(message, t)
    }

    var LOGGER: LoggerKind?
        get() {
            return logger
        }
        set(value) {
            logger = value
        }

}

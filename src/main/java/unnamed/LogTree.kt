package unnamed

/**
 * Supertype of LogcatLogger, with the members LogcatLogger overrides.
 */
abstract class LogTree {
    abstract fun isLoggable(priority: Int): Boolean
    abstract fun log(priority: Int, tag: String?, message: String, throwable: Throwable?): Unit
}

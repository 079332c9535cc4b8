/*
 * Throwable whose message says Koin could not resolve an Android Context.
 */
package unnamed

internal class MissingAndroidContextException : Throwable(
    message = "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
)

package unnamed

/**
 * Unregisters the [ActivityLauncher]'s registration when disposed.
 *
 * Throws [IllegalStateException] if the launcher has no registration yet.
 */
class LauncherDisposable(private val launcher: ActivityLauncher<*, *>) : DisposeHandle {
    override fun dispose() {
        // A null registration throws instead of being ignored.
        launcher.registration?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

package unnamed

class NavigationDisposable(
    @JvmField val navController: androidx.navigation.NavBackStackEntry,
    observer: NavigationObserver
) : DisposeHandle {
    @JvmField
    val viewModelStore: androidx.lifecycle.LifecycleEventObserver = observer

    /**
     * Hands back the same observer instance received at construction.
     */
    override fun dispose() {
        navController.a_11.c(viewModelStore)
    }
}

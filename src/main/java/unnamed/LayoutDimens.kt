package unnamed

internal object LayoutDimens {
    /**
     * Compile-time constant inlined at each use, so changing it means recompiling callers.
     */
    const val iconSize = 56f
}

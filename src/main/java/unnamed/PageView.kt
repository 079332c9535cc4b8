package unnamed

/**
 * A page of the top bar's drop-down tray. bind() fills it once it is attached; the top bar calls
 * onDestroy() before the page is replaced or the bar is detached.
 */
interface PageView {
    fun bind()
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun setUseScrollState(useScrollState: Boolean) {}
}

package unnamed

/** Listener of a screen's step and status changes (RewardDetails implements it and ignores both). */
interface ViewListener {
    fun onStepChanged(step: Int)
    fun onStatusChanged(status: Int)
}

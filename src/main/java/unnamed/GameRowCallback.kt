package unnamed

/**
 * Told by a game row holder when the row is bound (its adapter position) and which title it shows.
 */
interface GameRowCallback {
    fun onBind(position: Int)
    fun onTitle(title: String)
}

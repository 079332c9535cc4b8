package unnamed

/**
 * Which server errors a dialog stands for: the error domain and the codes within it.
 */
interface DialogConfig {
    fun getDomain(): String
    fun getBlockedCodes(): HashSet<Int>
}

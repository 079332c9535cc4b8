package unnamed

/** Receives an install's progress (0..1): the previous reading, then the new one. */
interface InstallProgressListener {
    fun onLastProgress(progress: Float)
    fun onProgress(progress: Float)
}

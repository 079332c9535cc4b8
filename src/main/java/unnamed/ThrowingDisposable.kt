package unnamed

class ThrowingDisposable : Disposable {
    /**
     * dispose always throws NullPointerException and never returns normally.
     */
    override fun dispose() {
        throw NullPointerException()
    }
}

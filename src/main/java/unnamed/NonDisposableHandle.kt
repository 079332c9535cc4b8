/*
 * A handle whose dispose does nothing, which never accepts a child's cancellation and reports no
 * parent.
 */
package unnamed

internal object NonDisposableHandle : HandleDisposable, ParentChildHandle {
    override fun dispose() {}
    override fun childCancelled(cause: Throwable): Boolean = false
    override val parent: ParentJob?
        get() = null

    override fun toString(): String = "NonDisposableHandle"
}

package unnamed

import androidx.compose.runtime.snapshots.GlobalSnapshot as d
import androidx.compose.runtime.snapshots.Snapshot as j
import androidx.compose.runtime.snapshots.SnapshotIdSet as l
import androidx.compose.runtime.snapshots.SnapshotKt as o

class NestedGlobalSnapshot(
    val parentSnapshot: j?,
    observer: ((Any) -> Unit)?,
    val propagateClose: Boolean,
) : j(0, l.a) {
    // When set, nested snapshots are taken directly from the current snapshot.
    val forwardToParent: Boolean = false

    /**
     * Combines the given observer with the parent's read observer, or the global snapshot's when
     * there is no parent.
     */
    val readObserver: ((Any) -> Unit)? = o.j(
        observer,
        parentSnapshot?.f()
            ?: (o.a_11.get() as d).a_8,
        false,
    )

    override fun e(): l {
        return resolveCurrent().e()
    }

    override fun d(): Int {
        return resolveCurrent().d()
    }

    /**
     * Unless forwardToParent is set, the child is taken without an observer and then wrapped so
     * the merged observer still applies.
     */
    override fun r(observer: ((Any) -> Unit)?): j {
        val merged = o.j(observer, this.readObserver, true)
        return if (!forwardToParent) {
            o.f(resolveCurrent().r(null), merged, true)
        } else {
            resolveCurrent().r(merged)
        }
    }

    override fun g(): Boolean {
        return resolveCurrent().g()
    }

    override fun f(): ((Any) -> Unit)? {
        return this.readObserver
    }

    override fun h(): ((Any) -> Unit)? {
        return null
    }

    override fun m(
        state: TrackedState,
    ) {
        resolveCurrent().m(state)
    }

    /**
     * Marks this snapshot closed; the parent is closed too only when propagateClose was requested.
     */
    override fun c() {
        a_5 = true
        if (propagateClose) {
            parentSnapshot?.c()
        }
    }

    /**
     * Nested global snapshots reject this operation instead of forwarding it.
     */
    override fun j(
        snapshot: j,
    ) {
        SnapshotErrors.unsupported()
    }

    override fun k(
        snapshot: j,
    ) {
        SnapshotErrors.unsupported()
    }

    override fun l() {
        resolveCurrent().l()
    }

    /**
     * With no parent, this falls back to whatever global snapshot is current at the moment of the
     * call.
     */
    fun resolveCurrent(): j =
        parentSnapshot ?: (o.a_11.get() as j)
}

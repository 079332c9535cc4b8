package unnamed

import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

/**
 * Snapshot subclass built with 0 and SnapshotIdSet.a that forwards e, d, g, m, l and r to
 * resolveCurrent(), which gives the parentSnapshot when one is set and otherwise whatever
 * SnapshotKt.a_11 holds at that call. c() sets a_5 and closes the parent too only when
 * propagateClose is true, while j and k call SnapshotErrors.unsupported().
 */
class NestedGlobalSnapshot(
    val parentSnapshot: Snapshot?,
    observer: ((Any) -> Unit)?,
    val propagateClose: Boolean,
) : Snapshot(0, SnapshotIdSet.a) {
    // When set, nested snapshots are taken directly from the current snapshot.
    val forwardToParent: Boolean = false

    /**
     * Computed once at construction from observer and the parent's f(), or, with no parent, from
     * the GlobalSnapshot in SnapshotKt.a_11, so later changes there are not picked up.
     */
    val readObserver: ((Any) -> Unit)? = SnapshotKt.j(
        observer,
        parentSnapshot?.f()
            ?: (SnapshotKt.a_11.get() as GlobalSnapshot).a_8,
        false,
    )

    override fun e(): SnapshotIdSet {
        return resolveCurrent().e()
    }

    override fun d(): Int {
        return resolveCurrent().d()
    }

    override fun r(observer: ((Any) -> Unit)?): Snapshot {
        val merged = SnapshotKt.j(observer, this.readObserver, true)
        // forwardToParent is fixed at false, so r always takes this branch.
        return if (!forwardToParent) {
            SnapshotKt.f(resolveCurrent().r(null), merged, true)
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

    override fun c() {
        a_5 = true
        if (propagateClose) {
            parentSnapshot?.c()
        }
    }

    override fun j(
        snapshot: Snapshot,
    ) {
        SnapshotErrors.unsupported()
    }

    override fun k(
        snapshot: Snapshot,
    ) {
        SnapshotErrors.unsupported()
    }

    override fun l() {
        resolveCurrent().l()
    }

    fun resolveCurrent(): Snapshot =
        parentSnapshot ?: (SnapshotKt.a_11.get() as Snapshot)
}

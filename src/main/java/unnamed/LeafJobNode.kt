package unnamed

open class LeafJobNode(
    parent: JobParent?
) : kotlinx.coroutines.JobSupport(true), CompletableHandle {
    /**
     * Declared above inheritedFlag, so i0(parent) runs before computeInheritedFlag() in
     * top-to-bottom initialization.
     */
    init { i0(parent) }

    @JvmField
    val inheritedFlag: Boolean = computeInheritedFlag()

    override fun a0() = true

    /**
     * Fixed at construction; later changes up the chain are not reflected.
     */
    override fun Z(): Boolean = inheritedFlag

    // Walks up the parent handles and reports whether any ancestor job returns true from Z().
    private fun computeInheritedFlag(): Boolean {
        val handle = c0()
        if (handle is ChildJobNode) {
            var next = handle.ownerJob()
            while (true) {
                if (next.Z()) return true
                next = next.c0().let {
                    if (it is ChildJobNode) it.ownerJob() else return false
                }
            }
        }
        return false
    }
}

package unnamed

class FabItem {
    companion object {
        // shared marker object
        @JvmField
        val sentinel: Any = Any()
    }
}

package unnamed

/** A holder that puts its views back to their unbound state when it is recycled. */
interface ResettableHolder {
    fun reset()
}

package unnamed

/**
 * Interface that pairs a read-only count with a clear operation supplied by implementers.
 */
public interface Resettable {
    public val count: Int

    public fun clear()
}

package unnamed;

/**
 * Declares no members; the marker types of this package implement it.
 */
public interface Tagged{}

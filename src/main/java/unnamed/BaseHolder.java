package unnamed;

/**
 * Base class of the holder types of this package; its constructor takes one value, which it does
 * not keep.
 */
public class BaseHolder {
    protected BaseHolder(Object value) {}
}

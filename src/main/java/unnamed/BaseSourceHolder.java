package unnamed;

/**
 * Abstract base with no body; subclasses supply all of SourceHolder.
 */
public abstract class BaseSourceHolder implements SourceHolder {
}

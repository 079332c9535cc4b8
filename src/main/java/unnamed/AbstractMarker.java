package unnamed;

/**
 * Abstract with no members, so only subclasses can be instantiated.
 */
@BaseMarker
public abstract class AbstractMarker {
}

package unnamed;

/**
 * Base class of NullAnchor, with the members NullAnchor overrides.
 */
public abstract class AnchorBase {
    public abstract String describe();
}

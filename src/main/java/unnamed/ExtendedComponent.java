package unnamed;

/**
 * Interface extending LiteMessageOrBuilder that declares no further methods of its own.
 */
public interface ExtendedComponent extends LiteMessageOrBuilder {
}

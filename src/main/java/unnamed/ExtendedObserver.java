/*
 * Marker interface that adds no members to LiteMessageOrBuilder.
 */
package unnamed;

public interface ExtendedObserver extends LiteMessageOrBuilder {
}

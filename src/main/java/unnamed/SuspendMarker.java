/*
 * Marker interface that adds no members to LiteMessageOrBuilder.
 */
package unnamed;

public interface SuspendMarker extends LiteMessageOrBuilder {
}

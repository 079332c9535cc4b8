/*
 * Adds no members; it only extends LiteMessageOrBuilder.
 */
package unnamed;

public interface ExtendedMarker extends LiteMessageOrBuilder {
}

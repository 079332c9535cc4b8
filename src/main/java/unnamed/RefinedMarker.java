/*
 * Declares an empty interface that extends LiteMessageOrBuilder without adding methods.
 */
package unnamed;

public interface RefinedMarker extends LiteMessageOrBuilder {
}

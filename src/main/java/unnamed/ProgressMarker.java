/*
 * Marker interface that extends LiteMessageOrBuilder and adds no methods.
 */
package unnamed;

public interface ProgressMarker extends LiteMessageOrBuilder {
}

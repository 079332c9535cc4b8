/*
 * Marker interface that extends LiteMessageOrBuilder and adds no methods.
 */
package unnamed;

public interface TypedMarker2 extends LiteMessageOrBuilder {
}

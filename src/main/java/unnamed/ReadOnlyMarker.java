/*
 * Marker interface that adds no members to ProtobufOrBuilder.
 */
package unnamed;

public interface ReadOnlyMarker extends ProtobufOrBuilder {
}

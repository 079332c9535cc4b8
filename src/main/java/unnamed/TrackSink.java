/*
 * Marker interface adding nothing to LiteMessageOrBuilder beyond a distinct type name.
 */
package unnamed;

public interface TrackSink extends LiteMessageOrBuilder {
}

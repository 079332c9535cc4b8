/*
 * Interface extending LiteMessageOrBuilder that declares no further methods.
 */
package unnamed;

public interface TrackingMarker extends LiteMessageOrBuilder {
}

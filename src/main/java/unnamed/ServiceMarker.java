/*
 * Interface that extends ProtobufOrBuilder and declares nothing further.
 */
package unnamed;

public interface ServiceMarker extends ProtobufOrBuilder {
}

/*
 * Interface extending ProtobufOrBuilder that declares no further methods.
 */
package unnamed;

public interface ExtendedOrBuilder extends ProtobufOrBuilder {
}

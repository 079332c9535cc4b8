/*
 * Declares no members of its own; it only extends ProtobufOrBuilder.
 */
package unnamed;

public interface ExtendedInterface extends ProtobufOrBuilder {
}

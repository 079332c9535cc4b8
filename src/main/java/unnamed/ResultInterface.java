/*
 * Interface that adds nothing to ProtobufOrBuilder; it only names a type.
 */
package unnamed;

public interface ResultInterface extends ProtobufOrBuilder {
}

/*
 * Interface that adds no methods beyond those inherited from ProtobufOrBuilder.
 */
package unnamed;

public interface ExtensibleContract extends ProtobufOrBuilder {
}

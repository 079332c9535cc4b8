package unnamed;

/**
 * Declares no members beyond those of ProtobufOrBuilder.
 */
public interface ProtobufView extends ProtobufOrBuilder {
}

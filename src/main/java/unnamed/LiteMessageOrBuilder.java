/*
 * Interface for checking whether a message is initialized and reading its protobuf lite unknown
 * fields.
 */
package unnamed;

public interface LiteMessageOrBuilder  {
    boolean isInitialized();

    com.google.protobuf.UnknownFieldSetLite getUnknownFields();
}

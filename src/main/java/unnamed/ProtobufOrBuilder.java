/*
 * A read-only view of a protobuf message: its unknown fields and whether it is initialized.
 */
package unnamed;

public interface ProtobufOrBuilder {
  androidx.datastore.preferences.protobuf.UnknownFieldSetLite getUnknownFields();

  boolean isInitialized();
}

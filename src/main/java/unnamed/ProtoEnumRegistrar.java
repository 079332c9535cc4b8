/*
 * Creates, when the class loads, a repeated packed enum extension on protobuf FieldOptions,
 * numbered 1052, carrying FieldBehavior values.
 */
package unnamed;

public final class ProtoEnumRegistrar {
    static {
        com.google.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(com.google.protobuf.DescriptorProtos.FieldOptions.getDefaultInstance(), null, com.google.api.FieldBehavior.internalGetValueMap(), 1052, com.google.protobuf.WireFormat.FieldType.ENUM, true, com.google.api.FieldBehavior.class);
    }
}

/*
 * Creates three string extensions on protobuf descriptor options when the class loads: one
 * repeated extension on MethodOptions and two singular ones on ServiceOptions. No reference to any
 * of them is kept.
 */
package unnamed;

public final class ProtoFieldRegistry {

  // String-typed fields with numbers 1049, 1050 and 1051
  static {
    com.google.protobuf.DescriptorProtos.MethodOptions instance = com.google.protobuf.DescriptorProtos.MethodOptions.getDefaultInstance();
    com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
    // The false argument makes this repeated extension unpacked; the two nulls are the message
    // default instance and the enum map, which string fields do not need.
    com.google.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(instance, null, null, 1051, fieldType, false, String.class);

    // For singular extensions, the second argument is the default value returned when the field is
    // absent.
    com.google.protobuf.GeneratedMessageLite.newSingularGeneratedExtension(com.google.protobuf.DescriptorProtos.ServiceOptions.getDefaultInstance(), "", null, null, 1049, fieldType, String.class);
    com.google.protobuf.GeneratedMessageLite.newSingularGeneratedExtension(com.google.protobuf.DescriptorProtos.ServiceOptions.getDefaultInstance(), "", null, null, 1050, fieldType, String.class);
  }
}

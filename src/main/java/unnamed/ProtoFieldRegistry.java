package unnamed;

public final class ProtoFieldRegistry {

  // String-typed fields with numbers 1049, 1050 and 1051
  static {
    // Runs once, when this class is first initialized.
    com.google.protobuf.x.d0 instance = com.google.protobuf.x.d0.G();
    com.google.protobuf.o3.b fieldType = com.google.protobuf.o3.b.STRING;
    com.google.protobuf.t0.C(instance, null, null, 1051, fieldType, false);

    com.google.protobuf.t0.D(com.google.protobuf.x.l0.G(), "", null, 1049, fieldType);
    com.google.protobuf.t0.D(com.google.protobuf.x.l0.G(), "", null, 1050, fieldType);
  }
}

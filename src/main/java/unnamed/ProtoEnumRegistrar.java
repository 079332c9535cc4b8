package unnamed;

public final class ProtoEnumRegistrar {
    static {
        // Runs once, when this class is first initialized; the class has no other members.
        com.google.protobuf.t0.C(com.google.protobuf.x.p.G(), null, com.google.api.v.internalGetValueMap(), 1052, com.google.protobuf.o3.b.ENUM, true);
    }
}

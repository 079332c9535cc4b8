package unnamed;

import java.lang.reflect.Type;

/**
 * Supertype of JsoniterExtension, with the members JsoniterExtension overrides.
 */
public interface CodecExtension {
    void updateDescriptor(com.jsoniter.spi.b descriptor);
    JsonEncoder createEncoder(Type type);
}

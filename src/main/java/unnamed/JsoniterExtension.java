/*
 * Codec extension that leaves every descriptor unchanged and returns null from createEncoder for
 * any type.
 */
package unnamed;

import java.lang.reflect.Type;

public class JsoniterExtension implements CodecExtension {
    @Override
    public void updateDescriptor(com.jsoniter.spi.b descriptor) {
    }

    @Override
    public JsonEncoder createEncoder(Type type) {
        return null;
    }
}

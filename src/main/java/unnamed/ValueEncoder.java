/*
 * Fluent field encoder: each method writes one value under a Firebase field descriptor, returns an
 * encoder for chaining, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder
{
    ValueEncoder encodeLong(com.google.firebase.encoders.FieldDescriptor key, long value) throws IOException;

    ValueEncoder encodeBoolean(com.google.firebase.encoders.FieldDescriptor key, boolean value) throws IOException;

    ValueEncoder encodeObject(com.google.firebase.encoders.FieldDescriptor key, Object value) throws IOException;

    ValueEncoder encodeInt(com.google.firebase.encoders.FieldDescriptor key, int value) throws IOException;
}

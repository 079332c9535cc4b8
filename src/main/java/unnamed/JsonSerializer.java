/*
 * Interface for turning an object and its type into a JsonElement2 through a context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement2 serialize(Object c, Type rawType, SerializationContext transformer);
}

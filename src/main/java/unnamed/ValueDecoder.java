/*
 * Declares one method that turns a JSON element into a value of a given type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueDecoder {

  Object deserialize(JsonElement2 json, Type typeOfT);

}

/*
 * The constructor checks a reflected Method against two accepted shapes and rejects anything else
 * with JsonCodecException. A no-argument method returning a Map sets isMap and gets a valueCodec.
 * Any other method must return void and take exactly one com.jsoniter.output.j argument, and
 * valueCodec then stays null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class MethodUnwrapper {

    public Method method;
    public boolean isMap;
    public com.jsoniter.spi.g valueCodec;

    public MethodUnwrapper(Method method) {
        this.method = method;
        isMap = method.getParameterTypes().length == 0 && Map.class.isAssignableFrom(method.getReturnType());
        if (isMap) {
            Type type = method.getGenericReturnType();
            valueCodec = com.jsoniter.spi.g.a(Object.class);
            // Only a parameterized return type with two type arguments refines valueCodec:
            // Map<String, Integer> uses g.a(Integer.class), while a raw Map keeps
            // g.a(Object.class).
            if (type instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) type;
                Type[] typeArgs = pType.getActualTypeArguments();
                if (typeArgs.length == 2) {
                    valueCodec = com.jsoniter.spi.g.a(typeArgs[1]);
                }
            }
        } else {
            boolean valid = method.getReturnType() == void.class
                    && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == com.jsoniter.output.j.class;
            if (!valid) {
                throw new JsonCodecException("invalid unwrapper method signature: " + method);
            }
        }
    }
}

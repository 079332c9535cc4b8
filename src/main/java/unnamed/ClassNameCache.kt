/*
 * Memoizes the Java class name of each KClass in a concurrent map, computing it through
 * ClassMapping on first lookup.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

public object ClassNameCache {
    val cache = ConcurrentHashMap<KClass<*>, String>()

    public fun getClassName(type: KClass<*>): String {
        var name = cache[type]
        if (name == null) {
            name = ClassMapping.javaClassOf(type).name
            cache[type] = name
        }
        return name
    }
}

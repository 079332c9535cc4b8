/*
 * Loads a module class by name through reflection, creates it with its no-argument constructor,
 * and returns it if it is a com.bumptech.glide.module.c. Every failure ends in an unchecked
 * exception.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleParser {
    public static com.bumptech.glide.module.c parse(String className) {
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // A missing class becomes an IllegalArgumentException that keeps the cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        }
        catch(InstantiationException e) {
            GlideModuleParser.throwInstantiationError(moduleClass, e);
            // throwInstantiationError always throws, so this throw is never reached; it only lets
            // the compiler see that the branch ends.
            throw null;
        }
        catch(IllegalAccessException e) {
            GlideModuleParser.throwInstantiationError(moduleClass, e);
            throw null;
        }
        catch(NoSuchMethodException e) {
            GlideModuleParser.throwInstantiationError(moduleClass, e);
            throw null;
        }
        catch(InvocationTargetException e) {
            GlideModuleParser.throwInstantiationError(moduleClass, e);
            throw null;
        }
        if(module instanceof com.bumptech.glide.module.c) {
            return (com.bumptech.glide.module.c)module;
        }
        // A class that instantiates but has the wrong type puts its instance's toString in the
        // message.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Always throws a RuntimeException that names the class and chains the reflective cause; it
     * never returns normally.
     */
    public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
    }
}

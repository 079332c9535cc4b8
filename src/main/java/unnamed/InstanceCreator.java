package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * A concept of instance creator.
 */
public abstract class InstanceCreator {
    /**
     * Helper function to ensure type instantiable.
     * Throws for interfaces and abstract classes.
     */
    public static void ensureInstantiable(Class type) {
        // Interfaces also carry the abstract modifier, so this check must run first to give the
        // interface message.
        final int flags = type.getModifiers();
        if (Modifier.isInterface(flags)) {
            throw new UnsupportedOperationException(
                "Interface can't be instantiated! Interface name: " + type.getName());
        }
        // Concrete classes pass even without a usable constructor; only the modifiers are checked.
        if (Modifier.isAbstract(flags)) {
            throw new UnsupportedOperationException(
                "Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }

    /**
     * Creates new instance.
     *
     * @param type the raw class to create an instance of
     * @return new instance of desired type
     */
    public abstract Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException;
}

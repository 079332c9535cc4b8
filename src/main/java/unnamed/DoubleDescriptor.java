/*
 * Holds an index and, through the inherited classFile, produces a double from it. createHandler
 * returns p(index) boxed, and toString formats the same value with Double.toString. loadClass
 * ignores its loader and returns the primitive double type.
 */
package unnamed;

import java.lang.reflect.Method;

public class DoubleDescriptor extends BaseProxyFactory {
    public int index;

    public DoubleDescriptor(int index, javassist.bytecode.o constPool) {
        super(constPool);
        this.index = index;
    }

    @Override
    public final Object createHandler(ClassLoader loader, javassist.c proxyClass, Method method) {
        return super.classFile.p(index);
    }

    @Override
    public final String toString() {
        return Double.toString(super.classFile.p(index));
    }

    @Override
    public final Class loadClass(ClassLoader loader) {
        return double.class;
    }
}

/*
 * Represents a short constant at a given index in a javassist constant pool. Both createHandler
 * and toString read the int returned by the pool's u method for that index and narrow it to short,
 * and loadClass reports the primitive short type.
 */
package unnamed;

import java.lang.reflect.Method;

public class ShortConstant extends BaseProxyFactory {
    public int index;

    public ShortConstant(int arg, javassist.bytecode.o cp) {
        super(cp);
        this.index = arg;
    }

    @Override
    public final Object createHandler(final ClassLoader cLoader, javassist.c srcClass, final Method meth) {
        // The cast keeps only the low 16 bits; for example, 70000 becomes 4464.
        return Short.valueOf((short) super.classFile.u(this.index));
    }

    @Override
    public final String toString() {
        return Short.toString((short) super.classFile.u(this.index));
    }

    @Override
    public final Class loadClass(final ClassLoader cl) {
        return Short.TYPE;
    }
}

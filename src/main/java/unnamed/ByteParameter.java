/*
 * Keeps an index and, through the base class, the object given as constPool. It reports the int
 * that u returns for that index, narrowed to byte, as a value, as text and as byte.class.
 */
package unnamed;

import java.lang.reflect.Method;

public class ByteParameter extends BaseProxyFactory {
    public int index;

    public ByteParameter(int index, javassist.bytecode.o constPool) {
        super(constPool);
        this.index = index;
    }

    @Override
    public final Object createHandler(ClassLoader cl, javassist.c paramCtType, Method method) {
        // Narrowing keeps only the low eight bits, so 200 becomes -56. The result is then
        // autoboxed to Byte.
        return (byte) super.classFile.u(this.index);
    }

    @Override
    public final String toString() {
        return Byte.toString((byte) super.classFile.u(this.index));
    }

    @Override
    public final Class loadClass(ClassLoader cl) {
        return byte.class;
    }
}

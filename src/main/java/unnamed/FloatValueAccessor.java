/*
 * Reports the value that the parent's classFile gives through t for a fixed index: createHandler
 * returns it, toString formats it with Float.toString, and loadClass gives the primitive float
 * class.
 */
package unnamed;

import java.lang.reflect.Method;

public class FloatValueAccessor extends BaseProxyFactory
{
    public int index;

    public FloatValueAccessor(int index, javassist.bytecode.o constPvGetter)
    {
        super(constPvGetter);
        this.index = index;
    }

    @Override
    public final Object createHandler(ClassLoader cl, javassist.c cc, Method thisMethod)
    {
        return super.classFile.t(index);
    }

    @Override
    public final String toString()
    {
        return Float.toString(super.classFile.t(index));
    }

    @Override
    public final Class loadClass(ClassLoader cl)
    {
        return float.class;
    }
}

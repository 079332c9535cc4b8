/*
 * Reports a boolean constant read from the class file info at a stored index, where any nonzero
 * entry counts as true.
 */
package unnamed;

import java.lang.reflect.Method;

public class BooleanParameterHandler extends BaseProxyFactory {

    public int index;

    public BooleanParameterHandler(int index, javassist.bytecode.o fileInfo) {
        super(fileInfo);
        this.index = index;
    }

    @Override
    public final Object createHandler(ClassLoader loader, javassist.c pool, Method method) {
        // The entry is read again on every call and not cached, so createHandler and toString both
        // reflect the same current value.
        return super.classFile.u(this.index) != 0;
    }

    @Override
    public final Class loadClass(ClassLoader loader) {
        // Returns the primitive boolean type, not the Boolean wrapper class.
        return Boolean.TYPE;
    }

    @Override
    public final String toString() {
        return (boolean)(super.classFile.u(this.index) != 0) ? "true" : "false";
    }

}

/*
 * Maps a type name derived from classFile at typeIndex to a Class object. The nine primitive
 * names, void included, give their class literals, and any other name goes to
 * BaseProxyFactory.forName with the caller's loader. toString prints the same name with '$'
 * replaced by '.', followed by ".class".
 */
package unnamed;

import java.lang.reflect.Method;

public class ReturnTypeResolver extends BaseProxyFactory {

    public int typeIndex;

    public ReturnTypeResolver(int nameIndex, javassist.bytecode.o cf) {
        super(cf);
        this.typeIndex = nameIndex;
    }

    @Override
    public final Object createHandler(ClassLoader loader, javassist.c declaring, Method method) {
        String type = this.classFile.E(this.typeIndex);
        String type2 = "";

        try {
            type2 = javassist.bytecode.k0.n(type).a();
        } catch (BytecodeFormatException ex) {
            // BytecodeFormatException is rethrown unchecked because createHandler declares no
            // checked exceptions.
            throw new RuntimeException(ex);
        }

        // Primitive names return their literals without touching the loader; for example, "int"
        // gives int.class.
        if (type2.equals("void"))
            return void.class;
        else if (type2.equals("int"))
            return int.class;
        else if (type2.equals("byte"))
            return byte.class;
        else if (type2.equals("long"))
            return long.class;
        else if (type2.equals("double"))
            return double.class;
        else if (type2.equals("float"))
            return float.class;
        else if (type2.equals("char"))
            return char.class;
        else if (type2.equals("short"))
            return short.class;
        else if (type2.equals("boolean"))
            return boolean.class;
        else
            return BaseProxyFactory.forName(loader, type2);
    }

    @Override
    public final Class loadClass(ClassLoader loader) {
        // The handler's own type is always java.lang.Class, loaded through the given loader.
        return BaseProxyFactory.forName(loader, "java.lang.Class");
    }

    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder();
        String type = this.classFile.E(this.typeIndex);
        String type2 = "";

        try {
            // Replacing '$' turns a nested name such as "a.Outer$Inner" into "a.Outer.Inner", so
            // the result reads "a.Outer.Inner.class".
            type2 = javassist.bytecode.k0.n(type).a().replace('$', '.');
        } catch(BytecodeFormatException ex) {
            throw new RuntimeException(ex);
        }

        return buf.append(type2).append(".class").toString();
    }
}

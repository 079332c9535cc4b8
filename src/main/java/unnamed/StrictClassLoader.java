/*
 * Javassist subclass whose static block clears flag a. f returns entries from a_4 and throws when
 * one is absent, a defers to the parent only when its boolean is true, and g always throws.
 */
package unnamed;

public class StrictClassLoader extends javassist.c {
    static {
        javassist.c.a = false;
    }

    @Override
    public final javassist.h f(String name) {
        javassist.h h = (javassist.h) a_4.get(name);
        if (h == null) {
            throw null;
        }
        return h;
    }

    @Override
    public final void a(String name, javassist.h classfile, boolean protectionDomain) {
        if (!protectionDomain) {
            throw null;
        }
        super.a(name, classfile, protectionDomain);
    }

    @Override
    public final ClassLoader g() {
        throw null;
    }
}

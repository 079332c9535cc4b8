/*
 * A proxy-factory parameter for the entry at index in classFile. It returns classFile.u(index)
 * cast to char, as a boxed value, as a one-character string, and reports char.class as its type.
 */
package unnamed;

import java.lang.reflect.Method;

public class CharParameter extends BaseProxyFactory {
	public int index;

	public CharParameter(int nthParam, javassist.bytecode.o cp) {
		super(cp);
		index = nthParam;
	}

	@Override
	public final Object createHandler(ClassLoader loader, javassist.c betweenLambda, Method proxyMethod) {
		return (char)this.classFile.u(index);
	}

	@Override
	public final String toString() {
		return Character.toString((char)this.classFile.u(index));
	}

	@Override
	public final Class loadClass(ClassLoader loader) {
		return char.class;
	}
}

/*
 * Abstract base for factories bound to a class file; subclasses decide how to create a handler for
 * a method and how to load a class. The static forName turns a source-style type name, including
 * array suffixes, into a loaded and initialized Class.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class BaseProxyFactory {

	public javassist.bytecode.o classFile;

	public BaseProxyFactory(javassist.bytecode.o cf) {
		this.classFile = cf;
	}

	public static Class forName(ClassLoader cl, String name) {
		try {
			try {
				String type;
				// For "int[][]", the part before the first "[]" goes through p.f, one "[" is
				// prepended for each "[]" found, and slashes become dots.
				int index = name.indexOf("[]");
				if (index != -1) {
					String str = name.substring(0, index);
					StringBuffer sbuf = new StringBuffer(javassist.bytecode.p.f(str));
					while (index != -1) {
						sbuf.insert(0, "[");
						index = name.indexOf("[]", index + 1);
					}

					type = sbuf.toString().replace('/', '.');
				}
				else {
					type = name;
				}

				return Class.forName(type, true, cl);
			}
			catch (LinkageError e) {
				// The wrapped error is caught by the outer handler and rethrown unchanged, like
				// every other throwable.
				throw new RuntimeLinkageError(e);
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public abstract Object createHandler(ClassLoader loader, javassist.c pool, Method method);

	public abstract Class loadClass(ClassLoader classLoader) throws ClassNotFoundException;

	// Rethrows any throwable, including checked ones, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

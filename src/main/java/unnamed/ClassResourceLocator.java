/*
 * Finds class files through clazz's resource lookup. A dotted class name such as a.b.C becomes the
 * absolute path /a/b/C.class. findResource returns that path as a URL and openResourceStream opens
 * it as a stream.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class ClassResourceLocator implements ClassResourceSource {
	public Class<?> clazz;

	public ClassResourceLocator(Class<?> clazz) {
		super();
		this.clazz = clazz;
	}

	@Override
	public final URL findResource(String name) {
		return clazz.getResource(CharStringBuilders.start('/').append(name.replace('.', '/')).append(".class").toString());
	}

	@Override
	public final InputStream openResourceStream(String name) {
		return clazz.getResourceAsStream(
			CharStringBuilders.start('/').append(name.replace('.', '/')).append(".class").toString()
		);
	}

	@Override
	public final String toString() {
		// Reports the class's own name with .class appended, not any looked-up resource path.
		return clazz.getName() + ".class";
	}
}

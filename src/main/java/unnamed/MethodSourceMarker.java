/*
 * Method annotation that the compiler discards after compiling, so it never reaches class files.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodSourceMarker {
	/**
	 * The empty target list means NoTarget cannot annotate any declaration.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target({})
	@interface NoTarget {
	}
}

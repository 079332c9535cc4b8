/*
 * Method annotation with no members; it is recorded in class files but cannot be seen at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(value={ElementType.METHOD})
public @interface MethodAnnotation4 {
}

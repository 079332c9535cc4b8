/*
 * An annotation with no elements for methods, fields and types. It is kept at runtime for
 * reflection, listed in Javadoc and itself marked InternalApi3.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@InternalApi3
public @interface RuntimeTypeMarker {
}

/*
 * Marker annotation for fields only; SOURCE retention means the compiler discards it and nothing
 * sees it at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface FieldOnlySourceAnnotation {
}

/*
 * Runtime-retained, documented annotation tagged with AnnotationMarker, with a nested Validator
 * implementing AnnotationValidator for it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface Documented2 {
  class Validator implements AnnotationValidator<Documented2> {}
}

/*
 * Class-retained annotation usable on fields and methods, nesting two class-retained marker
 * annotations that have no members or target limits.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Targets {
  @Retention(RetentionPolicy.CLASS)
  public @interface FieldMarker {}

  @Retention(RetentionPolicy.CLASS)
  public @interface MethodMarker {}
}

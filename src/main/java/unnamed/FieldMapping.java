/*
 * A runtime annotation for fields, methods, parameters and other annotations that maps a value,
 * with optional from and to name arrays and a required flag. The other string elements have no
 * defaults, so every use must supply them.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD,
    ElementType.PARAMETER})
public @interface FieldMapping {

  String value();

  String [] from() default {};

  String [] to() default {};

  boolean required() default false;

  String implementation();

  String encoder();

  String decoder();

  String nullable();

  String collectionValueNullable();

  String defaultValueToOmit();
}

/*
 * Type annotation that may appear more than once on one class. The compiler gathers the repeats
 * into RepeatableContainer, whose value array holds them, and both are kept in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(RepeatableTypeAnnotation.RepeatableContainer.class)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RepeatableTypeAnnotation {

  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.TYPE)
  @interface RepeatableContainer {
    RepeatableTypeAnnotation[] value();
  }

}

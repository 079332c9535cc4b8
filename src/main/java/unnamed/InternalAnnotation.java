/*
 * Annotation kept in class files but not at runtime. Its empty target list stops it from
 * annotating any declaration directly, and it nests a marker annotation with the same retention.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface InternalAnnotation {

    @Retention(RetentionPolicy.CLASS)
    @interface InternalAnnotationMarker {
    }
}

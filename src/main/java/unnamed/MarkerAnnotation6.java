package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation with no elements. CLASS retention keeps it in class files but leaves it invisible
 * to runtime reflection.
 */
@RuntimeAnnotation
@Retention(RetentionPolicy.CLASS)
public @interface MarkerAnnotation6 {

}

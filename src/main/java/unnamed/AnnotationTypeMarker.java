/*
 * Declares an element-less marker annotation that can only be applied to annotation types.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationTypeMarker {}

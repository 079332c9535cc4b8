/*
 * Runtime-retained meta-annotation with no elements that may only be placed on other annotation
 * types.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@MetaAnnotation
public @interface ProguardKeepMarker {}

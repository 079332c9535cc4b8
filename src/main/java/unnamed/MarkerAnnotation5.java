/*
 * Annotation with no elements and the default CLASS retention, so it cannot be read through
 * reflection at runtime.
 */
package unnamed;

public @interface MarkerAnnotation5 {
}

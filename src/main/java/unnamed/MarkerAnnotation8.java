/*
 * An annotation type marked with InternalApi that declares no elements.
 */
package unnamed;

@InternalApi
public @interface MarkerAnnotation8 {
}

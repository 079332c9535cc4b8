/*
 * Interface with no methods, usable only as a type tag for classes that implement it.
 */
package unnamed;

public interface MarkerInterface4 {
}

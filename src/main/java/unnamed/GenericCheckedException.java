/*
 * Checked exception with no extra state, so callers must declare or catch it.
 */
package unnamed;

public class GenericCheckedException extends Exception {
}

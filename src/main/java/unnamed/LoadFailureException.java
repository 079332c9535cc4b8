/*
 * Unchecked exception type that declares nothing beyond RuntimeException.
 */
package unnamed;

public class LoadFailureException extends RuntimeException {
}

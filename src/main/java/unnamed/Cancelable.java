/*
 * Single-method contract for cancelling something and reporting the outcome as a boolean.
 */
package unnamed;

public interface Cancelable {
    boolean cancel();
}

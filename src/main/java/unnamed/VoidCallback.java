/*
 * Single-method callback fired on completion, with no arguments.
 */
package unnamed;

public interface VoidCallback {
    void onComplete();
}

/*
 * Single-method callback signalling completion; the type parameter S appears in no member
 * signature.
 */
package unnamed;

public interface Listener3<S> {

	void onFinished();
}

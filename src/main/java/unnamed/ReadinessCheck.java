/*
 * Interface with one boolean query, isReady, for implementers to answer.
 */
package unnamed;

public interface ReadinessCheck {
	boolean isReady();
}

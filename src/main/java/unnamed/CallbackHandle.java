/*
 * Marker interface that adds nothing beyond what Scoped declares.
 */
package unnamed;

public interface CallbackHandle extends Scoped {}

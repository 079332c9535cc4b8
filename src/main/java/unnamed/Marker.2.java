/*
 * Interface that declares no methods.
 */
package unnamed;

public interface Marker {}

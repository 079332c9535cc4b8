/*
 * Declares an unchecked exception with no members beyond its serial version id.
 */
package unnamed;

public class InternalRuntimeException2 extends RuntimeException {

	private static final long serialVersionUID = 20091223L;

}

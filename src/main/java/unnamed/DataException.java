/*
 * Declares a checked exception with no members beyond its serial version id.
 */
package unnamed;

public class DataException extends Exception {

	private static final long serialVersionUID = 1L;

}

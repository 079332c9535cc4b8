/*
 * Unchecked exception that only declares a fixed serialVersionUID for serialization compatibility.
 */
package unnamed;

public class ResourceException extends RuntimeException {
	
	private static final long serialVersionUID = 1408176654686913340L;
}

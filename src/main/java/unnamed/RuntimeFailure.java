/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package unnamed;

public final class RuntimeFailure extends RuntimeException {
	public RuntimeFailure(String msg) {
		super(msg);
	}
	
	public RuntimeFailure(String msg, Exception e) {
		super(msg, e);
	}
}

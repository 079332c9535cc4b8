/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package unnamed;

public final class EncodingException extends Exception {
	public EncodingException(String msg) {
		super(msg);
	}
	
	public EncodingException(String msg, Exception e) {
		super(msg, e);
	}
}

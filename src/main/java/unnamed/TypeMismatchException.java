/*
 * Unchecked exception carrying a message and, optionally, the ClassCastException that caused it.
 */
package unnamed;

public final class TypeMismatchException extends RuntimeException {
	public TypeMismatchException(String errorMsg) {
		super(errorMsg);
	}
	
	public TypeMismatchException(String errorMsg, ClassCastException classCastException) {
		super(errorMsg, classCastException);
	}
}

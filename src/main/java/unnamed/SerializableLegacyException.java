/*
 * EmptyMessageException subclass whose only member is a fixed serialVersionUID.
 */
package unnamed;

public class SerializableLegacyException extends EmptyMessageException {
  private static final long serialVersionUID = -2349253802798398038L;
}

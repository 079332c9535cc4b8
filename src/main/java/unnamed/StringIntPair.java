/*
 * Immutable ValueHolder pairing a String name with an int code.
 */
package unnamed;

public final class StringIntPair implements ValueHolder {

  public final String name;

  public final int code;

  public StringIntPair(String name, int code) {
    this.name = name;
    this.code = code;
  }
}

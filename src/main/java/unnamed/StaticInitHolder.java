/*
 * Holds a constant VALUE of 0, set in the static initializer, which also calls getClassLoader and
 * ignores the result.
 */
package unnamed;

public final class StaticInitHolder {
  public static final int VALUE;

  static {
    VALUE = 0;
    StaticInitHolder.class.getClassLoader();
  }
}

/*
 * Groups two empty nested final classes that declare no members.
 */
package unnamed;

public final class OptionHolder {
    public static final class FirstOption {
    }

    public static final class SecondOption {
    }
}

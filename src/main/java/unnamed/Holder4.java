/*
 * Empty class containing only an empty static nested Entry class.
 */
package unnamed;

public class Holder4 {
    public static class Entry {}
}

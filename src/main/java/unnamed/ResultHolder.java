/*
 * Class with an empty static nested Entry class; neither declares members.
 */
package unnamed;

public class ResultHolder {

    public static class Entry {
    }
}

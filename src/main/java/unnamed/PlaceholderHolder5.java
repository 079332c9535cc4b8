/*
 * Declares an empty public class carrying no state and no behaviour.
 */
package unnamed;

public class PlaceholderHolder5 {
}

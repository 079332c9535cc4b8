/*
 * Declares an empty public class with an explicit no-argument constructor.
 */
package unnamed

public class PlaceholderTwo constructor() {
}

/*
 * Final class that implements Callback and declares nothing else.
 */
package unnamed;

public final class PlaceholderListener implements Callback {
}

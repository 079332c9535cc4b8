/*
 * Final class that implements Callback and declares no members.
 */
package unnamed;

public final class EmptyResource implements Callback {
}

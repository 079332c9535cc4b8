/*
 * Final class that implements Callback and adds no fields or methods.
 */
package unnamed;

public final class NullSubscriber implements Callback {
}

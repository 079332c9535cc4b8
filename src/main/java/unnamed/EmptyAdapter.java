/*
 * Final subclass of GncSubclass that adds no members and inherits all its behavior.
 */
package unnamed;

public final class EmptyAdapter extends GncSubclass {
}

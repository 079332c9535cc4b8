/*
 * Concrete class implementing Callback with no members, so Callback leaves no abstract method to
 * supply.
 */
package unnamed;

public final class EmptyMarker8 implements Callback{

}

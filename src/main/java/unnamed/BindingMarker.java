/*
 * Empty final class marked @InternalApi; it has no members and cannot be subclassed.
 */
package unnamed;

@InternalApi
public final class BindingMarker {
}

/*
 * Deprecated interface declaring no members, usable only as a marker type.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {
}

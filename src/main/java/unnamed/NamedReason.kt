/*
 * A Reason.Base subtype that carries only a display name.
 */
package unnamed

@TypeMarker
class NamedReason(val displayName: String) : Reason.Base()

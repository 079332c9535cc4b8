package unnamed

/**
 * Declares no members, so implementing it adds nothing.
 */
@InterfaceMarker
interface UnusedJ

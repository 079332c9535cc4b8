package unnamed

/**
 * Declares no members; implementing it adds no methods.
 */
@ReportableTarget
@TypeMarker
interface ReportableEvent

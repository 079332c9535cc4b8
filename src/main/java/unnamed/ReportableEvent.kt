/*
 * Declares an empty interface annotated with TypeMarker, adding no members.
 */
package unnamed

@TypeMarker
interface ReportableEvent

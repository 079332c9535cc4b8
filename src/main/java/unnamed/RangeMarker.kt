/*
 * Marker interface extending MappedMarker without adding any members.
 */
package unnamed

interface RangeMarker : MappedMarker

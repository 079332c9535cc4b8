/*
 * Declares an empty class annotated with ReservedMarker, without any members.
 */
package unnamed

@ReservedMarker
class ReservedHolder

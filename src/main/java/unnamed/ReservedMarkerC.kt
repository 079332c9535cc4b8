/*
 * Empty class declaring no members, state or behavior of its own.
 */
package unnamed

class ReservedMarkerC

/*
 * An empty class with no members and no state.
 */
package unnamed

class EmptyMarkerOne2 {
}

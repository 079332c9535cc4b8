/*
 * An empty class that holds no members and no state.
 */
package unnamed

class EmptyMarkerTwo2 {
}

/*
 * An interface with no members of its own, nesting a Token class annotated with TypeMarker.
 */
package unnamed

interface StateHolder2 {

    @TypeMarker
    class Token
}

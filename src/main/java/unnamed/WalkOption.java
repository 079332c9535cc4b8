/*
 * Lists three option constants marked with ApiMarker, with no fields or behaviour.
 */
package unnamed;

@ApiMarker
public enum WalkOption {
    INCLUDE_DIRECTORIES,

    BREADTH_FIRST,

    FOLLOW_LINKS;
}

/*
 * Enumerates four node kinds. The constants are lowercase, so their name() strings are lowercase
 * too.
 */
package unnamed;

public enum NodeKind {
    scalar,
    sequence,
    mapping,
    anchor
}

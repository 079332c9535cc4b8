/*
 * Final concrete subclass of EmptyStringBase that adds no members.
 */
package unnamed;

public final class EmptyStringImpl extends EmptyStringBase {
}

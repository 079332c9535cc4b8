/*
 * Fixes SelfBoundedBase's type parameter to this class itself and adds no members.
 */
package unnamed;

public class BuilderBase extends SelfBoundedBase<BuilderBase> {
}

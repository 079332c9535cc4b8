/*
 * Final class binding SelfBoundedBase to itself, adding no members.
 */
package unnamed;

public final class Placeholder9 extends SelfBoundedBase<Placeholder9> {
}

/*
 * Empty interface that only extends Scoped and adds no members.
 */
package unnamed;

public interface MarkerInterface5 extends Scoped
{
}

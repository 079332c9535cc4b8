/*
 * Declares a ComponentProvider of ComponentList that adds no members itself.
 */
package unnamed;

public class EmptyProvider2 implements ComponentProvider<ComponentList> {
}

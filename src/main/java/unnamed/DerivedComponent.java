/*
 * Subclass of BaseComponent that adds no members and can itself be extended.
 */
package unnamed;

public class DerivedComponent extends BaseComponent {
}

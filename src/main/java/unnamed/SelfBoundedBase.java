/*
 * Generic base whose type parameter must itself extend SelfBoundedBase, so subclasses can name
 * their own type.
 */
package unnamed;

public class SelfBoundedBase<T extends SelfBoundedBase<?>> {
}

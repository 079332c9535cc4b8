/*
 * Final generic class with one type parameter and no members.
 */
package unnamed;

public final class GenericBucket<E>
{
}

/*
 * Class with no members apart from an empty static nested class, Inner.
 */
package unnamed;

public class ExceptionFactory
{
    public static class Inner
    {
    }
}

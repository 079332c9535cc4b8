/*
 * Abstraction that returns the current time in milliseconds from some clock.
 */
package unnamed;

public interface Clock2
{
    long currentTimeMillis();
}

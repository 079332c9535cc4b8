/*
 * ElapsedClock whose elapsedMillis always throws NullPointerException instead of reading a time.
 */
package unnamed;

public class StubClock
implements ElapsedClock
{
    @Override
    public final long elapsedMillis()
    {
        throw new NullPointerException();
    }
}

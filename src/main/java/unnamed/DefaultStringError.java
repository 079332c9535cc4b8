/*
 * MessageError subclass that only forwards its message string to the parent constructor.
 */
package unnamed;

public class DefaultStringError extends MessageError
{
    public DefaultStringError(String s)
    {
        super(s);
    }
}

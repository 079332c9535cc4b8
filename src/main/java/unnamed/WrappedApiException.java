/*
 * DetailedException subclass adding only constructors for a message, optionally with a cause.
 */
package unnamed;

public class WrappedApiException extends DetailedException
{
    public WrappedApiException(String msg)  { super(msg); }
    public WrappedApiException(String msg, Exception prev) { super(msg, prev); }
}

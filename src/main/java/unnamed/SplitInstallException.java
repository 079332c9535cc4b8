/*
 * Exception for split install failures that carries a non-zero error code and a message naming
 * that code.
 */
package unnamed;

public class SplitInstallException extends ErrorCodeException
{
    public final int errorCode;

    private static Object[] messageArgs(int errorCode)
    {
        // The name and documentation anchor are added only when both maps hold the code; otherwise
        // nothing follows the colon in the message.
        return new Object[]{errorCode, ((!SplitInstallErrorCodes.names.containsKey(errorCode)) || (!SplitInstallErrorCodes.urls.containsKey(errorCode))) ? "" :
                (String) SplitInstallErrorCodes.names.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/splitinstall/model/SplitInstallErrorCode.html#"
                        + (String) SplitInstallErrorCodes.urls.get(errorCode) + ")"};
    }

    public SplitInstallException(int errorCode)
    {
        // The message is built before the zero check, so code 0 still formats a message and then
        // throws IllegalArgumentException instead of completing construction.
        super(String.format("Split Install Error(%d): %s", messageArgs(errorCode)));
        if (errorCode == 0)
        {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        else
        {
            this.errorCode = errorCode;
        }
    }

    @Override
    public final int getErrorCode()
    {
        return errorCode;
    }
}

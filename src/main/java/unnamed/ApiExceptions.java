/*
 * Builds the exception for a Status. The message is the status's own message when it has one, and
 * the exception class is chosen by the numeric status code.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiExceptions {
    /**
     * Returns the proper Exception instance for given status.
     */
    public static CustomMessageException fromStatus(Status status, String defaultMessage) {
        // A null status fails here, before its message or code is read.
        Preconditions.checkNotNull(status);
        String msg = status.getStatusMessage();
        // The status message is used only when it is non-null and non-empty. A status with an
        // empty message keeps the caller's defaultMessage.
        defaultMessage = msg != null && !msg.isEmpty() ? msg : defaultMessage;
        int code = status.getStatusCode();
        // Each of the ten listed codes returns its own subclass carrying the chosen message. The
        // return type requires every one of them to be a CustomMessageException.
        switch (code) {
            case 17513:
                return new FirstPartyError1(defaultMessage);

            case 17514:
                return new FirstPartyString(defaultMessage);

            case 17515:
                return new FirstPartyException2(defaultMessage);

            case 17516:
                return new FirstPartyError2(defaultMessage);

            case 17517:
                return new FirstPartyException(defaultMessage);

            case 17518:
                return new FirstPartyError3(defaultMessage);

            case 17519:
                return new FirstPartyToken(defaultMessage);

            case 17510:
                return new FirstPartyBaseException(defaultMessage);

            case 17511:
                return new FirstPartyError5(defaultMessage);

            case 17602:
                return new FirstPartyError4(defaultMessage);
        }

        // Any code not listed, such as 0, falls back to a plain CustomMessageException.
        return new CustomMessageException(defaultMessage);
    }
}

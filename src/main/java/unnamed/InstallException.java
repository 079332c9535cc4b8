/*
 * Exception for install errors that carries a nonzero code and a message of the form "Install
 * Error(code): description", with the description built from name and slug lookup tables.
 */
package unnamed;

import java.util.HashMap;

public class InstallException extends ExceptionBase {
    public final int errorCode;

    public InstallException(int errorCode) {
        // super must run first, so the description is computed even for code 0 before that code is
        // rejected.
        super(String.format("Install Error(%d): %s", errorCode, errorDescription(errorCode)));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

    private static String errorDescription(int errorCode) {
        String errorText = "";
        HashMap errorNames = InstallErrorNames.errorNames;
        HashMap errorSlugs = InstallErrorNames.errorSlugs;
        // A code missing from either table gives an empty description, so the message ends right
        // after the colon.
        if (errorNames.containsKey(errorCode) && errorSlugs.containsKey(errorCode)) {
            String errorName = (String) errorNames.get(errorCode);
            String errorSlug = (String) errorSlugs.get(errorCode);
            int nameLength = String.valueOf(errorName).length();
            int slugLength = String.valueOf(errorSlug).length();
            // The 103 in the capacity covers the fixed link literal plus the closing parenthesis.
            // String.valueOf counts a null name or slug as 4 characters.
            errorText = StringUtils.appendAndBuild(new StringBuilder(nameLength + 103 + slugLength), errorName,
                    " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                    errorSlug, ")");
        }
        return errorText;
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }
}

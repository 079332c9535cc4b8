/*
 * Exception carrying a nonzero asset pack error code, with a message that includes the code and,
 * when known, its name and reference anchor.
 */
package unnamed;

import java.util.HashMap;

public class AssetPackDownloadException extends ErrorCodeException {

    public final int errorCode;

    public AssetPackDownloadException(int errorCode) {
        // The message is built before the zero check because super must run first, so describe
        // also runs for code 0.
        super(String.format("Asset Pack Download Error(%d): %s", new Object[]{errorCode, describe(errorCode)}));
        if (errorCode == 0) throw new IllegalArgumentException("errorCode should not be 0.");
        this.errorCode = errorCode;
    }

    /**
     * Looks the code up in ErrorCodeNames; if there is no entry it returns an empty string. For
     * example, if 999 has no entry, the message is "Asset Pack Download Error(999): ".
     */
    private static String describe(int errorCode) {
        String description;
        HashMap hashMap = ErrorCodeNames.names;
        Integer num = errorCode;
        String fallback = "";
        if (hashMap.containsKey(num)) {
            String name = (String) hashMap.get(num);
            String anchor = (String) ErrorCodeNames.anchors.get(num);
            // The initial capacity is only a size hint for the builder.
            description = new StringBuilder(String.valueOf(name).length() + 113 + String.valueOf(anchor).length()).append(name).append(" (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#").append(anchor).append(")").toString();
        } else {
            description = fallback;
        }
        return description;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }
}

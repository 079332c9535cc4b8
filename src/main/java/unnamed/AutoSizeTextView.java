/*
 * Declares uniform and default text auto-sizing setters, plus a flag that is true on devices
 * running API level 27 or newer.
 */
package unnamed;

import android.os.Build;

public interface AutoSizeTextView {
    boolean SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit);

    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}

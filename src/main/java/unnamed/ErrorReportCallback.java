/*
 * Reacts to the result of a feature check by sending one error report for the stored application
 * id when the feature is enabled.
 */
package unnamed;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

public final class ErrorReportCallback
implements FeatureManager.Callback {
    public final String applicationId;

    public ErrorReportCallback(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        String applicationId = this.applicationId;
        // A disabled result does nothing. When enabled, the report goes to InstrumentUtility.f
        // only if its b and a_4 values are both non-null, and any exception thrown while building
        // or sending it is swallowed.
        if (enabled) {
            try {
                ErrorReportData data = new ErrorReportData(applicationId);
                if (data.b != null && data.a_4 != null) {
                    InstrumentUtility.f(data.a, data.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}

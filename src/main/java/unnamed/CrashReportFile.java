/*
 * Abstract report file that ties together an identifier, the backing File and its
 * CrashlyticsReport.
 */
package unnamed;

import java.io.File;

/**
 * Report file representation.
 */
public abstract class CrashReportFile {

    public abstract String getId();

    public abstract File getFile();

    public abstract com.google.firebase.crashlytics.internal.model.CrashlyticsReport getReport();
}

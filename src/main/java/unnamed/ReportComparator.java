/*
 * Orders Crashlytics custom attributes by key with String.compareTo, which compares UTF-16 code
 * units, so uppercase ASCII keys sort before lowercase ones; arguments of any other type throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ReportComparator
        implements Comparator
{
    @Override
    public final int compare(Object o, Object o1)
    {
        com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute report = (com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute) o;
        com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute report1 = (com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute) o1;
        return report.getKey().compareTo(report1.getKey());
    }
}

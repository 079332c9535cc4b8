package unnamed;

import java.util.Comparator;

/**
 * Orders reports by the natural order of b(); an argument of any other type throws
 * ClassCastException.
 */
public final class ReportComparator
        implements Comparator
{
    @Override
    public final int compare(Object o, Object o1)
    {
        com.google.firebase.crashlytics.internal.model.a0.d report = (com.google.firebase.crashlytics.internal.model.a0.d) o;
        com.google.firebase.crashlytics.internal.model.a0.d report1 = (com.google.firebase.crashlytics.internal.model.a0.d) o1;
        return report.b().compareTo(report1.b());
    }
}

/*
 * Supplier whose int field a, fixed at construction, selects what get returns. Selectors 0 to 21
 * each name one result: pipeline and Collectors helper containers, FindOps sinks for each element
 * kind, standard collections, summary statistics or a StringBuilder. Any other value yields a
 * LinkedHashSet.
 */
package java9.util.stream;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.function.Supplier;

public final class i implements Supplier {
    public final int a;

    public i(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        // Branches that use new return a distinct object on every call, so one supplier can feed
        // several independent containers; for example, calling new i(9).get() twice gives two
        // separate DoubleSummaryStatistics.
        switch (this.a) {
            case 0:
                return DoublePipeline.k();
            case 1:
                return DoublePipeline.g();
            case 2:
                return new FindOps.FindSink.OfRef<>();
            case 3:
                return new FindOps.FindSink.OfInt();
            case 4:
                return new FindOps.FindSink.OfLong();
            case 5:
                return new FindOps.FindSink.OfDouble();
            case 6:
                return IntPipeline.h();
            case 7:
                return LongPipeline.h();
            case 8:
                return new ArrayList();
            case 9:
                return new DoubleSummaryStatistics();
            case 10:
                return new IntSummaryStatistics();
            case 11:
                return new LongSummaryStatistics();
            case 12:
                return new StringBuilder();
            case 13:
                return new HashSet();
            case 14:
                return new HashMap();
            case 15:
                return Collectors.V();
            case 16:
                return Collectors.U();
            case 17:
                return Collectors.o();
            case 18:
                return Collectors.T();
            case 19:
                return Collectors.q();
            case 20:
                return Collectors.Z();
            case 21:
                // This ConcurrentHashMap is the imported java.util.concurrent class, not
                // java.util.concurrent's.
                return new ConcurrentHashMap();
            // Every selector above 21, and any negative one, lands here.
            default:
                return new LinkedHashSet();
        }
    }
}

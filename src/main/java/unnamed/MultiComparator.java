/*
 * Groups several unrelated orderings behind one Comparator, chosen by the mode passed to the
 * constructor: layout nodes, key-value spans, instrument data, error reports, games, sort keys and
 * two file-name orders. Each branch casts both arguments to its own type, so an instance must only
 * be given objects that match its mode. Modes 5 and 9, and any value not listed, use the game
 * ordering.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.brinetia.common.model.models.game.Game;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiComparator implements Comparator {
    public final int mode;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        boolean z = false;
        boolean z2 = true;
        switch (this.mode) {
            case 0:
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) obj;
                androidx.compose.ui.node.LayoutNode node2 = (androidx.compose.ui.node.LayoutNode) obj2;
                float f = node.a_9;
                float f2 = node2.a_9;
                // Equal floats fall back to CompareUtil on d_4; NaN never equals itself, so a NaN
                // pair goes to Float.compare, which treats NaN as equal to NaN and greater than
                // every other value.
                if (f == f2) {
                    z = true;
                }
                if (z) {
                    return CompareUtil.compare(node.d_4, node2.d_4);
                }
                return Float.compare(f, f2);
            case 1:
                KeyValue keyValue = (KeyValue) obj;
                KeyValue keyValue2 = (KeyValue) obj2;
                // Orders by span length, end minus start, ascending; for example spans 2 to 5 and
                // 0 to 10 give 3 minus 10, which is -7.
                return (((Number) keyValue.end).intValue() - ((Number) keyValue.start).intValue()) - (((Number) keyValue2.end).intValue() - ((Number) keyValue2.start).intValue());
            case 2:
                InstrumentData instrumentData = (InstrumentData) obj;
                InstrumentData instrumentData2 = (InstrumentData) obj2;
                AtomicBoolean atomicBoolean = ANRHandler.a;
                int i = 0;
                // When CrashShieldHandler.b reports true for ANRHandler the pair counts as equal;
                // a throw from a is passed to CrashShieldHandler.a and also yields 0.
                if (CrashShieldHandler.b(ANRHandler.class)) {
                    return 0;
                }
                try {
                    return instrumentData.a(instrumentData2);
                } catch (Throwable th) {
                    CrashShieldHandler.a(ANRHandler.class, th);
                    return i;
                }
            case 3:
                InstrumentData instrumentData3 = (InstrumentData) obj;
                InstrumentData instrumentData4 = (InstrumentData) obj2;
                return instrumentData3.a(instrumentData4);
            case 4:
                ErrorReportData errorReportData = (ErrorReportData) obj;
                ErrorReportData errorReportData2 = (ErrorReportData) obj2;
                int i2 = ErrorReportHandler.a;
                // Reports sort by a_4 in descending order with nulls first: a null left value
                // returns -1, even when the right one is also null, and a null right value returns
                // 1. Example: 200 against 100 returns -1, putting 200 ahead.
                Long l = errorReportData.a_4;
                if (l != null) {
                    long longValue = l.longValue();
                    Long l2 = errorReportData2.a_4;
                    if (l2 == null) {
                        return 1;
                    }
                    long longValue2 = l2.longValue();
                    if (longValue2 < longValue) {
                        return -1;
                    }
                    if (longValue2 != longValue) {
                        z2 = false;
                    }
                    if (z2) {
                        return 0;
                    }
                    return 1;
                }
                return -1;
            case 5:
            case 9:
            default:
                Game game = (Game) obj;
                Game game2 = (Game) obj2;
                // Installed games sort after those not installed. When both ranks are nonzero, the
                // higher MlRank comes first; otherwise CoolRank decides. Scaling by 10000 and
                // truncating to int means MlRank 0.5 against 0.3 gives -2000, while differences
                // under 0.0001 give 0.
                if (game.isInstall() && !game2.isInstall()) {
                    return 1;
                }
                if (game2.isInstall() && !game.isInstall()) {
                    return -1;
                }
                if (game.getMlRank() != 0.0d && game2.getMlRank() != 0.0d) {
                    return (int) ((game2.getMlRank() * 10000) - (game.getMlRank() * 10000));
                }
                return (int) ((game2.getCoolRank() * 10000) - (game.getCoolRank() * 10000));
            case 6:
                SortKey sortKey = (SortKey) obj;
                SortKey sortKey2 = (SortKey) obj2;
                // Ascending rank, with the label's compareTo breaking ties.
                int compare = Integer.compare(sortKey.rank, sortKey2.rank);
                if (compare == 0) {
                    return sortKey.label.compareTo(sortKey2.label);
                }
                return compare;
            case 7:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = SessionEventWriter.utf8Charset;
                // Only the first SessionEventWriter.maxEventCount characters of each name are
                // compared, and a shorter name makes substring throw.
                return file.getName().substring(0, SessionEventWriter.maxEventCount).compareTo(file2.getName().substring(0, SessionEventWriter.maxEventCount));
            case 8:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                Charset charset2 = SessionEventWriter.utf8Charset;
                // The arguments are swapped, so files sort by full name in descending order.
                return file4.getName().compareTo(file3.getName());
        }
    }

    public MultiComparator(int i) {
        this.mode = i;
    }
}

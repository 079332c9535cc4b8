/*
 * Static helpers for string concatenation and StringBuilder appends, wrappers that compute
 * intrinsic sizes through a layout policy, view and resource lookups guarded by Kotlin null
 * checks, and small modifier, layout and hash helpers. The methods share no state; each works only
 * on its arguments. The Intrinsics checks throw when the checked value is null, naming the value
 * with the string passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class StringUtils {

    /**
     * Null strings append as the text null, as StringBuilder.append does.
     */
    public static java.lang.StringBuilder concatToBuilder(String str, String str2) {
        return new java.lang.StringBuilder().append(str).append(str2);
    }

    /**
     * Builds str followed by i in decimal, then passes str2 and that text to j.g.
     */
    public static void checkFormatted(String str, int i, String str2) {
        com.google.android.exoplayer2.util.j.g(str2, str + i);
    }

    public static void appendWithLong(java.lang.StringBuilder java_builder_sb, String str, long j, String str2) {
        java_builder_sb.append(str);
        java_builder_sb.append(j);
        java_builder_sb.append(str2);
    }

    /**
     * The Integer values go through append(Object), so a null num writes null rather than
     * throwing.
     */
    public static void appendWithIntegers(java.lang.StringBuilder java_builder_sb, String str, Integer num, String str2, Integer num2) {
        java_builder_sb.append(str);
        java_builder_sb.append(num);
        java_builder_sb.append(str2);
        java_builder_sb.append(num2);
    }

    public static void appendFourStrings(java.lang.StringBuilder java_builder_sb, String str, String str2, String str3, String str4) {
        java_builder_sb.append(str);
        java_builder_sb.append(str2);
        java_builder_sb.append(str3);
        java_builder_sb.append(str4);
    }

    /**
     * sb2 receives all of sb after the append, not only str. For example, sb "ab" with str "c"
     * appends "abc" to sb2.
     */
    public static void appendAndMirror(java.lang.StringBuilder sb, String str, java.lang.StringBuilder sb2) {
        sb.append(str);
        sb2.append(sb.toString());
    }

    /**
     * Each measurable is wrapped to report its maximum intrinsic height, the policy runs a measure
     * pass with ConstraintsFactory.create(i, 0, 13), and the result's height is returned. The
     * three siblings differ only in Min or Max, the axis, where i goes in create and which
     * dimension is read.
     */
    public static int maxIntrinsicHeight(LayoutPolicy policy, IntrinsicScope scope, List measurables, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new androidx.compose.ui.layout.DefaultIntrinsicMeasurable((MeasurableNode) measurables.get(i2), MinMax.Max, DimensionAxis.Height));
        }
        // The layout direction is taken from scope, so the measure pass sees the caller's
        // direction.
        return policy.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(i, 0, 13)).getHeight();
    }

    /**
     * For width queries i is the second argument of create, 7 is the third, and getWidth is read.
     */
    public static int maxIntrinsicWidth(LayoutPolicy policy, IntrinsicScope scope, List measurables, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new androidx.compose.ui.layout.DefaultIntrinsicMeasurable((MeasurableNode) measurables.get(i2), MinMax.Max, DimensionAxis.Width));
        }
        return policy.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 7)).getWidth();
    }

    /**
     * Same as maxIntrinsicHeight except that each measurable reports its minimum height.
     */
    public static int minIntrinsicHeight(LayoutPolicy policy, IntrinsicScope scope, List measurables, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new androidx.compose.ui.layout.DefaultIntrinsicMeasurable((MeasurableNode) measurables.get(i2), MinMax.Min, DimensionAxis.Height));
        }
        return policy.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(i, 0, 13)).getHeight();
    }

    public static int minIntrinsicWidth(LayoutPolicy policy, IntrinsicScope scope, List measurables, int i) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new androidx.compose.ui.layout.DefaultIntrinsicMeasurable((MeasurableNode) measurables.get(i2), MinMax.Min, DimensionAxis.Width));
        }
        return policy.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 7)).getWidth();
    }

    public static void applyDefault(PointTarget target, PointKey key) {
        target.set(key, PackedPoint.DEFAULT);
    }

    /**
     * Lays out with no alignment lines, passing an empty map along with the size and placement
     * function.
     */
    public static MeasureResult subcompose(LayoutScope layoutScope, int i, int i2, Function1 function) {
        return layoutScope.layout(i, i2, kotlin.collections.MapsKt.emptyMap(), function);
    }

    /**
     * Uses the first view's context but inflates into the second as parent, attaching only when z
     * is true; str names the expression in the exception raised if inflate returns null.
     */
    public static View inflateView(RecyclerView recyclerView, int i, RecyclerView recyclerView2, boolean z, String str) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(i, recyclerView2, z);
        Intrinsics.checkNotNullExpressionValue(inflate, str);
        return inflate;
    }

    /**
     * str names context in the exception if it is null; str2 names the expression if getString
     * returns null.
     */
    public static String getStringResource(Context context, String str, int i, String str2) {
        Intrinsics.checkNotNullParameter(context, str);
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str2);
        return string;
    }

    /**
     * Java concatenation writes a null str as the text null and numbers in decimal; for example,
     * concatInt("n", 7) gives "n7".
     */
    public static String concatChar(String str, char c) {
        String str2 = str + c;
        return str2;
    }

    public static String concatInt(String str, int i) {
        String str2 = str + i;
        return str2;
    }

    public static String concatIntString(String str, int i, String str2) {
        String str3 = str + i + str2;
        return str3;
    }

    public static String concatIntStringInt(String str, int i, String str2, int j) {
        String str3 = str + i + str2 + j;
        return str3;
    }

    public static String concatMixed(String str, int i, String str2, int j, String str3) {
        String str4 = str + i + str2 + j + str3;
        return str4;
    }

    public static String concatLong(String str, long j) {
        String str2 = str + j;
        return str2;
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        String str6 = str + str2 + str3 + str4 + str5;
        return str6;
    }

    /**
     * These helpers mutate the given builder and return its whole contents, not only what was
     * appended; a builder holding "t=" with j 5 and str "ms" returns "t=5ms".
     */
    public static String appendLongAndGet(java.lang.StringBuilder java_builder_sb, long j, String str) {
        java_builder_sb.append(j);
        java_builder_sb.append(str);
        String str2 = java_builder_sb.toString();
        return str2;
    }

    public static String appendObjectCharAndGet(java.lang.StringBuilder java_builder_sb, Object obj, char c) {
        java_builder_sb.append(obj);
        java_builder_sb.append(c);
        String str = java_builder_sb.toString();
        return str;
    }

    public static String appendStringCharAndGet(java.lang.StringBuilder java_builder_sb, String str, char c) {
        java_builder_sb.append(str);
        java_builder_sb.append(c);
        String str2 = java_builder_sb.toString();
        return str2;
    }

    /**
     * A null message appends as the text null.
     */
    public static String appendThrowableMessage(Throwable th, java.lang.StringBuilder java_builder_sb) {
        java_builder_sb.append(th.getMessage());
        String str = java_builder_sb.toString();
        return str;
    }

    /**
     * Only the first i elements of objArr become format arguments. For {a, b, c} with i 2, only a
     * and b are passed. Arrays.copyOf pads with nulls when i exceeds the length and throws when i
     * is negative.
     */
    public static String formatVarargs(Object[] objArr, int i, String str, String str2) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    public static java.lang.StringBuilder newBuilderOf(String str) {
        return new java.lang.StringBuilder().append(str);
    }

    /**
     * Passes null as the final argument of paint and forwards the others unchanged.
     */
    public static void invokeDrawing(MultiLineText text, DrawingCanvas canvas, FillBrush brush, float f, ShadowSpec shadow, DecorationSpec decoration) {
        text.paint(canvas, brush, f, shadow, decoration, null);
    }

    /**
     * The predicate must return a non-null Boolean, because its result is cast and unboxed.
     */
    public static boolean testElement(UiModifier.Element element, Function1 predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    /**
     * Only alignmentLines and placementBlock are null-checked; layoutScope goes to LayoutResult as
     * given.
     */
    public static LayoutResult createPlacement(int i, int j, LayoutScope layoutScope, Map alignmentLines, Function1 placementBlock) {
        Intrinsics.checkNotNullParameter(alignmentLines, "alignmentLines");
        Intrinsics.checkNotNullParameter(placementBlock, "placementBlock");
        return new LayoutResult(i, j, layoutScope, alignmentLines, placementBlock);
    }

    /**
     * When other is UiModifier.Companion.INSTANCE, modifier is returned as is. Otherwise both are
     * wrapped in a CombinedModifier, with modifier first.
     */
    public static UiModifier combineModifiers(UiModifier modifier, UiModifier other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int i = UiModifier.STABILITY;
        return other != UiModifier.Companion.INSTANCE ? new androidx.compose.ui.CombinedModifier(modifier, other) : modifier;
    }

    /**
     * Computes (i + j) * k + i2 in int arithmetic, which wraps on overflow; for example, (1 + 2) *
     * 31 + 4 = 97.
     */
    public static int combineHash(int i, int j, int k, int i2) {
        return (i + j) * k + i2;
    }

    /**
     * Adds i to the hash code of str, which must be non-null, then multiplies by i2, wrapping on
     * overflow. For example, "a" hashes to 97, so i 3 and i2 31 give 100 * 31 = 3100.
     */
    public static int hashWithSeed(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}

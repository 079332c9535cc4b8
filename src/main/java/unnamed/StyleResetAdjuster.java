/*
 * Runs the base adjustment, then sets text style 22 and zeroes both offsets, replacing whatever
 * the base set.
 */
package unnamed;

public class StyleResetAdjuster extends BaseStyleResetAdjuster {
    @Override
    public final void applyTo(RenderParams text) {
        super.applyTo(text);
        text.textStyle = 22;
        text.horizontalOffset = 0;
        text.verticalOffset = 0;
    }
}

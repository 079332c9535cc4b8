/*
 * After the base adjustment, picks text style 16 for mode 2, 47 for mode 5, and 15 for any other
 * mode.
 */
package unnamed;

public class TextStyleAdjuster extends BaseTextStyleAdjuster {
    @Override
    public final void applyTo(RenderParams text) {
        super.applyTo(text);
        int mode = getMode();
        text.textStyle = (mode == 2 ? 16 : mode == 5 ? 47 : 15);
    }
}

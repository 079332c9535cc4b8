/*
 * Copies two single-character options into RenderParams after the base settings, and clears the
 * flags and ratio to zero.
 */
package unnamed;

public class CharOptionsConfig extends OptionsConfigBase {
    public char leftOption;
    public char rightOption;

    @Override
    public final void applyTo(RenderParams renderParams) {
        super.applyTo(renderParams);
        renderParams.flags = 0;
        // Only 'A' to 'D' are valid options; anything else falls back to 'A'.
        char left = this.leftOption;
        if (left != 'A' && left != 'B' && left != 'C' && left != 'D') {
            // The fallback is written back into this config as well as into renderParams, so a
            // left option of 'E' stays 'A' for every later call and read.
            this.leftOption = 'A';
        }
        renderParams.leftOption = this.leftOption;
        char right = this.rightOption;
        if (right != 'A' && right != 'B' && right != 'C' && right != 'D') {
            this.rightOption = 'A';
        }
        renderParams.rightOption = this.rightOption;
        renderParams.ratio = 0.0f;
    }
}

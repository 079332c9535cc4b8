/*
 * After the base configuration, sets code 44 for mode 2, 45 for mode 5 and 43 otherwise, and
 * resets offset to 0.
 */
package unnamed;

public class ModeSelectingEncoder extends BaseEncoder 
{
    @Override
    public final void configure(RenderParams renderParams) {
        super.configure(renderParams);
        int mode = getMode();
        renderParams.code = mode == 2 ? 44 : mode == 5 ? 45 : 43;
        renderParams.offset = 0;
    }
}

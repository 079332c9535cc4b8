/*
 * apply runs the base logic first and then forces flags to 1.
 */
package unnamed;

public class DefaultFlagsHandler extends BaseFlagsHandler {
    @Override
    public final void apply(RenderParams renderParams) {
        super.apply(renderParams);
        renderParams.flags = 1;
    }
}
